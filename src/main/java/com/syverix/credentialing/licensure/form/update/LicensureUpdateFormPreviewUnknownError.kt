/*
 * Previews the update form screen with the fixture's unknown-error form state; pushed events and
 * back clicks do nothing.
 */
package com.syverix.credentialing.licensure.form.update

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun LicensureUpdateFormScreenPreview_isUnknownError() {
    LicensureUpdateFormScreen(
        state = LicensureUpdateFormFixture.unknownErrorMockForm(),
        push = {},
        onBackButtonClick = {})
}
