/*
 * Draws the update form's back control as an icon button that forwards each click to the caller's
 * onBackButtonClick.
 */
package com.syverix.credentialing.licensure.form.update

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

@Composable
private fun LicensureUpdateFormBackButtonContent(
    onBackButtonClick: () -> Unit
) {
    IconButton(onClick = onBackButtonClick) {
        LicensureUpdateFormBackButtonIcon()
    }
}
