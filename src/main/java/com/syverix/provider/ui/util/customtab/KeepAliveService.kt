/*
 * Bound service whose onBind returns the one Binder held in the companion object, so every binding
 * in the process receives the same instance.
 */
package com.syverix.provider.ui.util.customtab

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport

/**
 * Bound service that hands out a shared [Binder].
 */
@ExcludeFromJacocoGeneratedReport
internal class KeepAliveService : Service() {
    override fun onBind(intent: Intent): IBinder = sBinder

    companion object {
        private val sBinder = Binder()
    }
}
