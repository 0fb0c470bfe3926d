/*
 * Previews the update form screen using the fixture's full mock form; events and back clicks are
 * ignored.
 */
package com.syverix.credentialing.licensure.form.update

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun LicensureUpdateFormScreenPreview_AllFields() {
    LicensureUpdateFormScreen(
        state = LicensureUpdateFormFixture.mockLicensureUpdateForm(),
        push = {},
        onBackButtonClick = {})
}
