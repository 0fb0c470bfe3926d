package com.syverix.permissions.domain

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** What the app asks the system for. */
enum class PermissionType {
    NOTIFICATIONS;

    /** The runtime permissions behind it on this SDK (none where it is granted at install). */
    fun permissions(sdk: Int = Build.VERSION.SDK_INT): List<String> = when (this) {
        // Below API 33 (Tiramisu) notifications need no runtime grant, so the list is empty. all()
        // on an empty list is true, so isGranted then reports true.
        NOTIFICATIONS -> if (sdk >= Build.VERSION_CODES.TIRAMISU) listOf(Manifest.permission.POST_NOTIFICATIONS) else emptyList()
    }
}

/** A request for [type]; [showRationale] says whether the screen explained it before asking. */
data class PermissionRequest(val type: PermissionType, val showRationale: Boolean)

/** Checks and requests runtime permissions. */
interface AppPermissionController {
    fun isGranted(type: PermissionType): Boolean

    /** Asks the user for [request]'s permissions; true once all are granted. */
    suspend fun request(request: PermissionRequest): Boolean
}

/** Asks through [activity]'s result registry, so the answer comes back to the suspended caller. */
class ActivityPermissionController(private val activity: ComponentActivity) : AppPermissionController {

    override fun isGranted(type: PermissionType): Boolean = type.permissions().all {
        ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
    }

    override suspend fun request(request: PermissionRequest): Boolean {
        // Returns at once when already granted or there is nothing to ask for, before any launcher
        // is registered.
        if (isGranted(request.type)) return true
        return suspendCancellableCoroutine { continuation ->
            var launcher: ActivityResultLauncher<Array<String>>? = null
            // The launcher is registered without a lifecycle owner, so it is unregistered by hand:
            // on the result or on cancellation. The random key keeps concurrent requests from
            // sharing one registry entry.
            launcher = activity.activityResultRegistry.register(
                "permission_" + UUID.randomUUID(), ActivityResultContracts.RequestMultiplePermissions()
            ) { results ->
                launcher?.unregister()
                // An empty map counts as refused. The isActive check drops a result that arrives
                // after the caller was cancelled.
                if (continuation.isActive) continuation.resume(results.isNotEmpty() && results.values.all { it })
            }
            continuation.invokeOnCancellation { launcher.unregister() }
            // Launched only after the cancellation hook is set, so a cancel at any point still
            // unregisters.
            launcher.launch(request.type.permissions().toTypedArray())
        }
    }
}
