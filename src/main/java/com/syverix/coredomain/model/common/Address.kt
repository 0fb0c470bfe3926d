/*
 * Domain address from AddressMapper; it is Serializable like its State and Geofence, so it
 * serializes whole.
 */
package com.syverix.coredomain.model.common

import java.io.Serializable

data class Address(
    val id: Long = 0,
    val street: String? = null,
    val city: String? = null,
    val zipCode: String? = null,
    val state: State? = null,
    val geofence: Geofence? = null,
) : Serializable
