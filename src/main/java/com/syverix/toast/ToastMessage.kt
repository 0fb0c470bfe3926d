package com.syverix.toast

import android.view.View

/**
 * A short message to show on top of the current screen. [view] is the root view of the screen
 * that asked for it, if it had one.
 */
sealed class ToastMessage {
    abstract val message: String
    abstract val view: View?

    data class Success(override val message: String, override val view: View? = null) : ToastMessage()

    /**
     * Success and Error carry the same fields. ToastBroadcastCollector shows both as the same long
     * toast.
     */
    data class Error(override val message: String, override val view: View? = null) : ToastMessage()
}
