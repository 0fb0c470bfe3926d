/*
 * Previews the update form after copying the fixture's snnEntity into the mock form's snn field;
 * events and back clicks are ignored.
 */
package com.syverix.credentialing.licensure.form.update

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun LicensureUpdateFormScreenPreview_SnnAlreadyTaken() {
    LicensureUpdateFormScreen(
        state = LicensureUpdateFormFixture.mockLicensureUpdateForm().copy(snn = LicensureUpdateFormFixture.snnEntity),
        push = {},
        onBackButtonClick = {})
}
