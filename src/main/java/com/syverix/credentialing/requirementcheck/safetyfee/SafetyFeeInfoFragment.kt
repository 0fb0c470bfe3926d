/*
 * Hosts the safety fee info screen in a Hilt entry-point fragment. Its Compose content navigates
 * up when the screen's close action fires.
 */
package com.syverix.credentialing.requirementcheck.safetyfee

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SafetyFeeInfoFragment : Hilt_SafetyFeeInfoFragment() {

    @SuppressLint("ComposableNaming")
    @Composable
    override fun CreateContent() {
        SafetyFeeInfoScreen {
            findNavController().navigateUp()
        }
    }

}
