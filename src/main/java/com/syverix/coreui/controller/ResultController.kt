package com.syverix.coreui.controller

import androidx.activity.result.contract.ActivityResultContract

/** Registers activity-result contracts on its owner and hands back a suspend launcher for each. */
interface ResultController {
    /**
     * Registers at once, so like registerForActivityResult it must be called before the owner
     * starts.
     */
    fun <I, O> createLauncher(contract: ActivityResultContract<I, O>): suspend (I) -> O
}
