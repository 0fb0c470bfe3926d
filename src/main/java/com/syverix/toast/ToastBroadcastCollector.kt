package com.syverix.toast

import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

/**
 * Shows the messages of a [ToastBroadcastSource] as toasts while [activity] is started. The
 * hosting activity calls [start] once, in onCreate.
 */
class ToastBroadcastCollector(
    private val toastBroadcastSource: ToastBroadcastSource,
) {
    fun start(activity: ComponentActivity) {
        activity.lifecycleScope.launch {
            activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle cancels this collection on stop and restarts it on start.
                // Messages sent in between wait in the channel.
                toastBroadcastSource.messages.collect { message ->
                    val context = message.view?.context ?: activity
                    Toast.makeText(context, message.message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
