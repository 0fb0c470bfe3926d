/*
 * Supplies two sample verify-phone states for Compose previews, both using the same phone number.
 */
package com.syverix.profile.registration.phoneverification

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.syverix.coredomain.model.profile.PhoneVerificationType

internal class ScreenPreviewParameterProvider :
    PreviewParameterProvider<ProfileVerifyPhoneNumberContract.State> {
    override val values: Sequence<ProfileVerifyPhoneNumberContract.State>
        get() {
            val currentState = ProfileVerifyPhoneNumberContract.State(
                mobilePhone = "5555333333",
            )

            // Differs from the first state only by the CALL verification type; the first keeps the
            // State default.
            val previewState = ProfileVerifyPhoneNumberContract.State(
                mobilePhone = "5555333333",
                verificationType = PhoneVerificationType.CALL,
            )

            return listOf(currentState, previewState).asSequence()
        }
}
