/*
 * Binds the shared picker logic to a Fragment in the same way as the activity controller.
 * Launchers are registered through the fragment, and the Context comes from the fragment's host.
 */
package com.syverix.provider.app.controller

import android.content.Context
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import com.syverix.coreui.controller.PermissionController
import com.syverix.coreui.injection.FragmentInstance
import com.syverix.uiToolkit.extensions.registerForSuspendActivityResult

class FragmentFilePickerController(
    private val fragment: Fragment,
    @FragmentInstance private val permissionController: PermissionController,
) : AbstractFilePickerController(permissionController) {
    init {
        initPickers()
    }

    /**
     * requireContext throws if the fragment is not attached, so granting a persistable permission
     * only works while it is attached.
     */
    override fun getAppContext(): Context = fragment.requireContext().applicationContext

    override fun <I, O> createLauncher(
        contract: ActivityResultContract<I, O>,
    ): suspend (I) -> O = fragment.registerForSuspendActivityResult(contract)
}
