/*
 * Binds the shared picker logic to a ComponentActivity. Launchers are registered on the activity,
 * and persistable grants are taken through the application context's content resolver.
 */
package com.syverix.provider.app.controller

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import com.syverix.coreui.activity.registerForSuspendResult
import com.syverix.coreui.controller.PermissionController
import com.syverix.coreui.injection.ActivityInstance

class ActivityFilePickerController(
    private val activity: ComponentActivity,
    @ActivityInstance private val permissionController: PermissionController,
) : AbstractFilePickerController(permissionController) {
    init {
        // This runs in init, so the launchers exist as soon as the controller is built.
        initPickers()
    }

    override fun getAppContext(): Context = activity.applicationContext

    override fun <I, O> createLauncher(
        contract: ActivityResultContract<I, O>,
    ): suspend (I) -> O = activity.registerForSuspendResult(contract)
}
