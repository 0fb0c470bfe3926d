package com.syverix.coreui.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.Fragment

/**
 * "Near me" for address look-ups over the platform's LocationManager: asks for the location
 * permission, has the caller open the location settings when location is off, and hands the most
 * recent fix of an enabled provider to [onZipCodeFound]. Without permission or fix nothing is handed on.
 */
class NearMeLocationServices(
    private val caller: Fragment,
    private val activity: Activity,
    private val onZipCodeFound: (Location) -> Unit,
) {
    /**
     * Looked up on each use; when the service is missing it is null, and the look-up does nothing.
     */
    private val locationManager: LocationManager?
        get() = activity.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

    /** Starts a near-me look-up; [launchLocationSettings] opens the settings when location is off. */
    fun enableLocation(launchLocationSettings: (IntentSenderRequest) -> Unit) {
        // Either permission is enough, since coarse alone still lets the last known fix be read.
        if (LOCATION_PERMISSIONS.any { isGranted(it) }) {
            resolve(launchLocationSettings)
            return
        }
        // Without a ComponentActivity there is no result registry, and nothing happens.
        val registry = (activity as? ComponentActivity)?.activityResultRegistry ?: return
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        // Registered by key when called rather than at creation, and unregistered in the callback
        // so the key is free for the next call.
        launcher = registry.register(PERMISSION_KEY, ActivityResultContracts.RequestMultiplePermissions()) { results ->
            launcher?.unregister()
            // Continues only if at least one permission was granted and the fragment is still
            // added after the dialog.
            if (results.values.any { it } && caller.isAdded) resolve(launchLocationSettings)
        }
        launcher.launch(LOCATION_PERMISSIONS)
    }

    /** The answer of the location settings screen opened through [enableLocation]. */
    fun onActivityResult(resultCode: Int) {
        // Even if the settings screen does not return OK, the user may have turned location on
        // there.
        if (resultCode == Activity.RESULT_OK || isLocationEnabled()) deliverLastLocation()
    }

    private fun resolve(launchLocationSettings: (IntentSenderRequest) -> Unit) {
        if (isLocationEnabled()) {
            deliverLastLocation()
        } else {
            // A mutability flag is required on PendingIntents from Android 12; with request code 0
            // every call targets the same PendingIntent.
            val settings = PendingIntent.getActivity(
                activity, 0, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE
            )
            launchLocationSettings(IntentSenderRequest.Builder(settings).build())
        }
    }

    private fun isLocationEnabled(): Boolean = locationManager?.let(LocationManagerCompat::isLocationEnabled) == true

    @SuppressLint("MissingPermission")
    private fun deliverLastLocation() {
        val manager = locationManager ?: return
        // Permission may have been revoked since the request; without it nothing is delivered.
        if (LOCATION_PERMISSIONS.none { isGranted(it) }) return
        manager.getProviders(true)
            .mapNotNull { provider -> manager.getLastKnownLocation(provider) }
            .maxByOrNull(Location::getTime)
            ?.let(onZipCodeFound)
    }

    private fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    private companion object {
        const val PERMISSION_KEY = "near_me_location_permission"
        val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}
