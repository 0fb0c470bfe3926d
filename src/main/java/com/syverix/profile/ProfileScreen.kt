/*
 * Draws the profile tab from a ProfileContract.State that the caller owns: a full-screen loader
 * while loading, one retry view for both load errors, and a separate content composable for each
 * signed variant. The screen keeps no state of its own. Every tap leaves as a
 * ProfileContract.Event through push, and the view model's reducer decides what is drawn next. The
 * two private functions at the end render the screen with fixed sample states built from test
 * data.
 */
package com.syverix.profile

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.syverix.coredomain.model.common.skill.testData.fakeSkills
import com.syverix.coredomain.model.common.testData.fakeStates
import com.syverix.coredomain.model.credentials.CredentialType
import com.syverix.coredomain.model.credentials.CredentialsSectionType
import com.syverix.coredomain.model.misc.Progress
import com.syverix.coredomain.model.profile.testData.fakeProviderAccount
import com.syverix.credentialing.domain.model.credentials.CredentialStatus
import com.syverix.credentialing.domain.model.credentials.CredentialStatusType
import com.syverix.credentialing.domain.model.credentials.CredentialsSection
import com.syverix.credentialing.domain.model.credentials.CredentialsSectionItem
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.loading.SkLoadingFullContent
import com.syverix.uiToolkit.message.TryAgainErrorView
import com.syverix.uiToolkit.theme.AppTheme as SkTheme
import com.syverix.uiToolkit.toolbar.Toolbar

/**
 * Recomposes whenever state changes. The toolbar is the same in every state, with its title from
 * resources and no actions.
 */
@Composable
fun ProfileScreen(
    state: ProfileContract.State,
    onDevToolsClick: () -> Unit,
    push: (ProfileContract.Event) -> Unit,
) {
    SkTheme {
        Scaffold(
            backgroundColor = MaterialTheme.colors.background,
            topBar = {
                Toolbar(
                    title = stringResource(R.string.title_profile),
                    actions = {}
                )
            }
        ) {
            // Only Loading, the two error states and the two Signed variants draw a body. Any
            // other state leaves the area under the toolbar empty.
            when (state) {
                is ProfileContract.State.Loading -> SkLoadingFullContent()
                is ProfileContract.State.AccountRefreshError, is ProfileContract.State.ExtraDataLoadError -> {
                    // Retrying pushes OnRefreshData. The view model reduces it by starting a new
                    // load and switching to Loading, so the loader replaces this view until the
                    // account and its extra data arrive or fail again.
                    TryAgainErrorView(
                        onRetry = { push(ProfileContract.Event.OnRefreshData) },
                    )
                }

                is ProfileContract.State.Signed.NativeCredentials -> NativeCredentialsContent(
                    state,
                    push
                )
                is ProfileContract.State.Signed.WebOnboarding -> WebOnboardingContent(state, push)

                else -> {}
            }

        }
    }
}

/**
 * The annotation keeps these sample renders out of the coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun ProviderPreviewNative() {
    // The single section covers each status case a row can meet: a success status, an error
    // status, and two items whose status is null.
    ProfileScreen(
        state = ProfileContract.State.Signed.NativeCredentials(
            account = fakeProviderAccount(),
            sections = listOf(
                CredentialsSection(
                    name = "Professional Info",
                    type = CredentialsSectionType.PROFESSIONAL_INFO,
                    progress = Progress(0, 2),
                    items = listOf(
                        CredentialsSectionItem(
                            name = "Drug Screen",
                            type = CredentialType.DRUG_SCREEN,
                            status = CredentialStatus(
                                "COMPLETED",
                                CredentialStatusType.SUCCESS
                            )
                        ),
                        CredentialsSectionItem(
                            name = "Background Check",
                            type = CredentialType.BACKGROUND_CHECK,
                            status = CredentialStatus(
                                "MISSING",
                                CredentialStatusType.ERROR
                            )
                        ),
                        CredentialsSectionItem(
                            name = "Skills",
                            type = CredentialType.SKILLS,
                            status = null
                        ),
                        CredentialsSectionItem(
                            name = "State Membership",
                            type = CredentialType.STATE_MEMBERSHIP,
                            status = null
                        )
                    )
                )
            ),
            progress = Progress(0, 0)
        ),
        onDevToolsClick = {},
        push = {}
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun ProviderPreviewWeb() {
    // The phone number is marked unverified, and the skills and states come from the test data
    // helpers.
    ProfileScreen(
        state = ProfileContract.State.Signed.WebOnboarding(
            account = fakeProviderAccount(),
            isPhoneNumberVerified = false,
            skills = fakeSkills(),
            states = fakeStates()
        ),
        onDevToolsClick = {},
        push = {}
    )
}
