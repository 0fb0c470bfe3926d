package com.syverix.coredomain.model.common.testData

import com.syverix.coredomain.model.common.Geofence

/**
 * A 150 m geofence around a point in Austin, TX.
 */
fun geofenceTestData(): Geofence = Geofence(
    latitude = 30.2672,
    longitude = -97.7431,
    radius = 150.0,
)
