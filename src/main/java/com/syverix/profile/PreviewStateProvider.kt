/*
 * Supplies three signed-in WebOnboarding profile states to Compose previews, each with empty
 * substance and reminder lists: an onboarding account without benefits, a provider account with a
 * score of 96, and a provider account with benefits.
 */
package com.syverix.profile

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.syverix.coredomain.model.profile.testData.testOnboardingAccount
import com.syverix.coredomain.model.profile.testData.testProviderAccount
import com.syverix.coredomain.model.profile.testData.testReliabilityScore

private class PreviewStateProvider : PreviewParameterProvider<ProfileContract.State.Signed.WebOnboarding> {
    /**
     * Only the second sample overrides the reliability score through copy; the other two keep
     * whatever their test account factories return.
     */
    override val values = sequenceOf(
        ProfileContract.State.Signed.WebOnboarding(
            account = testOnboardingAccount(),
            benefits = false,
            substances = emptyList(),
            reminders = emptyList(),
        ),
        ProfileContract.State.Signed.WebOnboarding(
            account = testProviderAccount().copy(
                reliabilityScore = testReliabilityScore(
                    score = 96,
                    title = "Excellent",
                    message = "Congratulations on a perfect reliability score!",
                    color = "Green",
                ),
            ),
            benefits = false,
            substances = emptyList(),
            reminders = emptyList(),
        ),
        ProfileContract.State.Signed.WebOnboarding(
            account = testProviderAccount(),
            benefits = true,
            substances = emptyList(),
            reminders = emptyList()
        ),
    )
}
