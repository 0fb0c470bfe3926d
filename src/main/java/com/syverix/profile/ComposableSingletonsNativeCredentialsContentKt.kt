package com.syverix.profile

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.syverix.coredomain.model.credentials.CredentialsSectionType
import com.syverix.coredomain.model.misc.Progress
import com.syverix.coredomain.model.profile.testData.testOnboardingAccount
import com.syverix.credentialing.domain.model.credentials.CredentialsSection

// Preview content: native credentials with a single, not yet started section.
val nativeCredentialsPreviewContent: @Composable BoxScope.() -> Unit = {
    NativeCredentialsContent(
        state = ProfileContract.State.Signed.NativeCredentials(
            account = testOnboardingAccount(),
            sections = listOf(
                CredentialsSection(
                    name = "Professional Info",
                    type = CredentialsSectionType.PROFESSIONAL_INFO,
                    progress = Progress(0, 2),
                    items = emptyList(),
                ),
            ),
            progress = Progress(0, 7),
        ),
        push = {},
    )
}
