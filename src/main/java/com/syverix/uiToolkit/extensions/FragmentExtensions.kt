package com.syverix.uiToolkit.extensions

import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import timber.log.Timber

fun Fragment.onFragmentVisible(action: () -> Unit) {
    val fragmentClassName = this.javaClass.name

    val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        Timber.e(exception, "Exception in onFragmentVisible for $fragmentClassName")
    }

    with(this.viewLifecycleOwner) {
        lifecycleScope.launch(exceptionHandler) {
            // Collection stops below STARTED and restarts on each return to STARTED, so the
            // current entry is re-emitted and the action can run again.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                this@onFragmentVisible.findNavController().currentBackStackEntryFlow
                    .filter { navBackStackEntry ->
                        val className =
                            (navBackStackEntry.destination as? FragmentNavigator.Destination)?.className

                        // Only entries whose destination is a fragment of this exact class trigger
                        // the action; other destination types give null and never match.
                        className == fragmentClassName
                    }.collect {
                        action.invoke()
                    }
            }
        }
    }
}

/**
 * Registers a suspend function that can be called to launch an activity legacy fashion with
 * its result returned from the function when it's done.
 *
 * Example:
 *
 * ```
 * class MyFragment : Fragment() {
 *
 *     private val requestPermission = registerForSuspendActivityResult(ActivityResultContracts.RequestPermission())
 *
 *     suspend fun ensurePermissionGranted(): Boolean {
 *        return requestPermission(Manifest.permission.ACCESS_FINE_LOCATION)
 *     }
 * }
 * ```
 */
inline fun <I : Any?, O> Fragment.registerForSuspendActivityResult(
    contract: ActivityResultContract<I, O>,
): suspend (I) -> O {
    // Unlimited capacity means trySend in the callback never fails or drops a result, even when no
    // caller is waiting in receive.
    val resultChannel = Channel<O>(Channel.UNLIMITED)

    // Must run during fragment initialization, before the fragment is created, as
    // registerForActivityResult requires; hence the property-initializer usage.
    val activityResultLauncher = registerForActivityResult(contract) { result ->
        resultChannel.trySend(result)
    }

    val method: suspend (I) -> O = { input: I ->
        activityResultLauncher.launch(input)

        // This is a suspend method by eventually returning this value
        resultChannel.receive()
    }

    return method
}
