/*
 * Feeds Compose previews with loaded personal-info states built from shared test data, covering
 * both the native-credentials variant and the web-onboarding variant.
 */
package com.syverix.profile.options.personal

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.profile.options.personal.testData.nativeCredentialsTestData
import com.syverix.profile.options.personal.testData.webOnboardingTestData

@ExcludeFromJacocoGeneratedReport
internal class PreviewStateProvider : PreviewParameterProvider<PersonalInfoContract.State> {
    /**
     * The last entry copies the web-onboarding data with isEditEnabled set to true, so the
     * editable layout gets its own preview.
     */
    override val values: Sequence<PersonalInfoContract.State> = sequenceOf(
        PersonalInfoContract.State.Loaded.NativeCredentials(
            data = nativeCredentialsTestData()
        ),
        PersonalInfoContract.State.Loaded.WebOnboarding(
            data = webOnboardingTestData()
        ),
        PersonalInfoContract.State.Loaded.WebOnboarding(
            data = webOnboardingTestData().copy(isEditEnabled = true)
        )
    )
}
