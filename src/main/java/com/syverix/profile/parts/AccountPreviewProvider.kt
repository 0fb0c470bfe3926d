/*
 * Supplies Compose previews with three fixed accounts, each rendered as its own preview. The
 * annotation keeps the object out of coverage reports.
 */
package com.syverix.profile.parts

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.syverix.coredomain.model.profile.Account
import com.syverix.coredomain.model.profile.OnboardingAccount
import com.syverix.coredomain.model.profile.ProviderAccount
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport

/**
 * Preview accounts: one still onboarding, one verified provider and one unverified provider
 * without a last name.
 */
@ExcludeFromJacocoGeneratedReport
object AccountPreviewProvider : PreviewParameterProvider<Account> {
    /**
     * Built once. Arguments left out fall back to the constructors' defaults.
     */
    override val values: Sequence<Account> = sequenceOf(
        OnboardingAccount(id = 1, email = "new.user@example.com", firstName = "Sam"),
        ProviderAccount(id = 2, email = "jane.doe@example.com", firstName = "Jane", lastName = "Doe", isVerified = true),
        ProviderAccount(id = 3, email = "alex@example.com", firstName = "Alex"),
    )
}
