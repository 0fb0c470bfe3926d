/*
 * Chooses what the licensure update screen body shows for the current form state, and sends user
 * actions back as events through push.
 */
package com.syverix.credentialing.licensure.form.update

import androidx.compose.runtime.Composable
import com.syverix.uiToolkit.loading.SkLoadingFullContent
import com.syverix.uiToolkit.message.TryAgainErrorView

@Composable
internal fun RenderFormState(state: LicensureUpdateFormContract.FormState, push: (event: LicensureUpdateFormContract.Event) -> Unit) {
    // Any state not matched below falls to the empty else branch and draws nothing.
    when (state) {
        is LicensureUpdateFormContract.FormState.Error -> {
            // A retry tap only pushes an OnRetry event; this view does not refetch anything
            // itself.
            TryAgainErrorView(onRetry = { push(LicensureUpdateFormContract.Event.OnRetry) })
        }
        LicensureUpdateFormContract.FormState.Loading -> {
            SkLoadingFullContent()
        }
        is LicensureUpdateFormContract.FormState.Loaded -> {
            LicensureUpdateForm(state, push)
        }
        is LicensureUpdateFormContract.FormState.AddressSuggestions -> {
            LicensureUpdateAddressSuggestions(state, push)
        }
        else -> {}
    }
}
