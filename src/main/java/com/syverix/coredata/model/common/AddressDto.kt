/*
 * Gson model of an address as the backend sends it, with an optional nested state and geofence.
 * AddressMapper turns it into the domain Address.
 */
package com.syverix.coredata.model.common

import com.google.gson.annotations.SerializedName

data class AddressDto(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("street") val street: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("zip_code") val zipCode: String? = null,
    @SerializedName("state") val state: StateDto? = null,
    @SerializedName("geofence") val geofence: GeofenceDto? = null,
)

/**
 * Centre coordinates and radius of the geofence circle, copied unchanged into Geofence.
 */
data class GeofenceDto(
    @SerializedName("latitude") val latitude: Double = 0.0,
    @SerializedName("longitude") val longitude: Double = 0.0,
    @SerializedName("radius") val radius: Double = 0.0,
)
