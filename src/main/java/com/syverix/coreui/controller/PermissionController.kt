package com.syverix.coreui.controller

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.syverix.coreui.activity.registerForSuspendResult
import com.syverix.uiToolkit.extensions.registerForSuspendActivityResult

/**
 * Asks for runtime permissions and suspends until the user answers. Built on a fragment or an
 * activity (see [FragmentInstance][com.syverix.coreui.injection.FragmentInstance]) before it is
 * created, since it registers an activity-result launcher.
 */
class PermissionController(
    private val context: () -> Context,
    private val requestLauncher: suspend (Array<String>) -> Map<String, Boolean>,
) {
    /**
     * The launcher is registered right here, so this must be built before the fragment is created;
     * the context is read only when a check runs.
     */
    constructor(fragment: Fragment) : this(
        { fragment.requireContext() },
        fragment.registerForSuspendActivityResult(ActivityResultContracts.RequestMultiplePermissions()),
    )

    /**
     * The activity serves as its own context; the launcher is registered here, before the activity
     * starts.
     */
    constructor(activity: ComponentActivity) : this(
        { activity },
        activity.registerForSuspendResult(ActivityResultContracts.RequestMultiplePermissions()),
    )

    enum class Permission(val manifestName: String) {
        CAMERA(Manifest.permission.CAMERA),
        READ_MEDIA_IMAGES(Manifest.permission.READ_MEDIA_IMAGES),
        FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION),
        COARSE_LOCATION(Manifest.permission.ACCESS_COARSE_LOCATION),
    }

    /** True when every one of [permissions] is granted, asking for those not yet granted. */
    suspend fun requestPermissions(permissions: List<Permission>): Boolean {
        // Only permissions not yet granted are asked for, so when all are granted no dialog is
        // shown.
        val missing = permissions.map { it.manifestName }.filterNot { isGranted(it) }
        if (missing.isEmpty()) return true
        // Suspends until the user answers the system dialog.
        val results = requestLauncher(missing.toTypedArray())
        // A permission missing from the results, for example when the request was dismissed,
        // counts as denied.
        return missing.all { results[it] == true }
    }

    /**
     * The current state is checked on each call, because a permission can be revoked in settings
     * between calls.
     */
    private fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context(), permission) == PackageManager.PERMISSION_GRANTED
}
