package com.syverix.coreui.controller

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.syverix.coredomain.model.misc.Coordinates

/**
 * The device's location for address suggestions: asks for the location permission when needed and
 * takes the most recent fix any enabled provider knows; null when the permission is refused or no
 * provider has a fix.
 */
class LocationController(
    private val context: () -> Context,
    private val permissionController: PermissionController,
) {
    constructor(fragment: Fragment) : this({ fragment.requireContext() }, PermissionController(fragment))

    @SuppressLint("MissingPermission")
    suspend fun getLocation(): Coordinates? {
        val granted = permissionController.requestPermissions(
            listOf(PermissionController.Permission.FINE_LOCATION, PermissionController.Permission.COARSE_LOCATION)
        ) || ContextCompat.checkSelfPermission(context(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        if (!granted) return null
        val locationManager = context().getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        return locationManager.getProviders(true)
            .mapNotNull { provider -> locationManager.getLastKnownLocation(provider) }
            .maxByOrNull(Location::getTime)
            ?.let { Coordinates(it.latitude, it.longitude) }
    }
}
