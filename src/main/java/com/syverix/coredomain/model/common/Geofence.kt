package com.syverix.coredomain.model.common

import java.io.Serializable

/**
 * A circle around a facility, [radius] in meters, within which the user can clock in and out.
 */
data class Geofence(
    val latitude: Double,
    val longitude: Double,
    val radius: Double,
) : Serializable
