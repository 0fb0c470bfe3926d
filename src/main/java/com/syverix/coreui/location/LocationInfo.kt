package com.syverix.coreui.location

import android.location.Location

/** A device position as the address look-ups take it. */
data class LocationInfo(
    val latitude: Double,
    val longitude: Double,
)

/**
 * Keeps only latitude and longitude; accuracy, time and provider are dropped.
 */
fun Location.toLocationInfo(): LocationInfo = LocationInfo(latitude, longitude)
