/*
 * Renders the signed-in profile screen for native-credential accounts as an optional banner above
 * a lazy list, and builds that list's rows from the screen state. NativeCredentialsContent asks
 * profileSections for a flat list of headers, rows and call-to-action entries, then lays them out
 * between a header or widget at the top and the account and logout blocks at the bottom.
 * profileSections turns each state section into a run that starts with a header, using
 * buildSection or createSection, and then appends fixed account-info, settings and help runs.
 * Every tap is passed back as a ProfileContract.Event through push, and the account's type decides
 * which optional blocks appear.
 */
package com.syverix.profile

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.syverix.coredomain.model.misc.isComplete
import com.syverix.coredomain.model.profile.Account
import com.syverix.coredomain.model.profile.OnboardingAccount
import com.syverix.coredomain.model.profile.ProviderAccount
import com.syverix.coreui.common.reliabilityscore.compose.ReliabilityScore
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.profile.parts.AttendanceWidget
import com.syverix.profile.parts.DeleteAccountCta
import com.syverix.profile.parts.ListSectionInfo
import com.syverix.profile.parts.LogoutButton
import com.syverix.profile.parts.ProfileListSection
import com.syverix.profile.parts.UserProfileHeader
import com.syverix.uiToolkit.Banner
import com.syverix.uiToolkit.RowItemDivider
import com.syverix.uiToolkit.list.ListHeaderItem as ListHeaderItemFromResource
import com.syverix.uiToolkit.modifier.resourceTestTag as withResourceId
import com.syverix.uiToolkit.spacer.VerticalSpacer
import com.syverix.uiToolkit.theme.AppTheme as ThemeProvider

/**
 * Stateless apart from one local flag: all data comes from state and every user action goes out
 * through push.
 */
@Composable
internal fun NativeCredentialsContent(
    state: ProfileContract.State.Signed.NativeCredentials,
    push: (ProfileContract.Event) -> Unit
) {
    val account = state.account
    val sections = profileSections(state = state, account = account)
    // Attendance and reliability score exist only for ProviderAccount, so both are null for any
    // other account type.
    val attendance = (account as? ProviderAccount)?.attendance
    val reliabilityScore = (account as? ProviderAccount)?.reliabilityScore
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // While the state is pending, a banner above the list offers a home-base change.
        if (state.isPending) {
            Banner(
                bannerText = stringResource(id = R.string.change_home_base_to_request_shift),
                leadingIconId = R.drawable.ic_error,
                ctaEvent = { push(ProfileContract.Event.OnChangeHomeBaseClick) },
            )
        }
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .withResourceId(R.id.native_credential_content_list),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item {
                VerticalSpacer()
                UserProfileHeader(account = account)
            }
            // When a score is present it takes the slot, so attendance is not shown even if it is
            // also present.
            if (reliabilityScore != null) {
                item {
                    VerticalSpacer()
                    ReliabilityScore(
                        reliabilityScore = reliabilityScore,
                        onClick = { push(ProfileContract.Event.OnReliabilityScoreClick) }
                    )
                }
            } else if (attendance != null) {
                item {
                    VerticalSpacer()
                    AttendanceWidget(attendance)
                }
            }
            // The first header only gets a spacer when no score or attendance widget precedes it
            var displaySpacer = reliabilityScore == null && attendance == null
            items(sections) {
                if (it is ListSectionInfo.Header && displaySpacer) {
                    VerticalSpacer()
                }
                ProfileListSection(
                    section = it,
                    push = push
                )
                // After the first section is emitted the flag stays true, so any header composed
                // later gets a spacer in front of it.
                displaySpacer = true
            }
            // Only provider and onboarding accounts get the delete-account block.
            if (account is ProviderAccount || account is OnboardingAccount) {
                item {
                    VerticalSpacer()
                    ListHeaderItemFromResource(R.string.account)
                    RowItemDivider()
                    DeleteAccountCta(onConfirm = {
                        push(ProfileContract.Event.OnDeleteAccountClick)
                    })
                    RowItemDivider()
                }
            }
            item {
                VerticalSpacer()
                LogoutButton(
                    onClick = { push(ProfileContract.Event.OnLogoutClick) },
                    showLogout = state.showLogout
                )
            }
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun OnboardingPreview() {
    ThemeProvider {

    }
}

/**
 * Resolves the title from a string resource, which is why it must be composable. hasItems is true
 * only when the last vararg entry is an Item. A lone FinishCredentialsCta, or no entries at all
 * (lastOrNull returns null), gives false.
 */
@Composable
private fun createSection(
    @StringRes titleRes: Int,
    vararg items: ListSectionInfo
): List<ListSectionInfo> =
    listOf(
        ListSectionInfo.Header(
            text = stringResource(id = titleRes),
            hasItems = items.lastOrNull() is ListSectionInfo.Item
        ),
        *items
    )

/**
 * Same shape as createSection, but takes a ready-made header string. That lets it build headers
 * from section names in the state without a resource lookup.
 */
private fun buildSection(
    header: String,
    vararg items: ListSectionInfo
): List<ListSectionInfo> =
    listOf(
        ListSectionInfo.Header(
            text = header,
            hasItems = items.lastOrNull() is ListSectionInfo.Item
        ),
        *items
    )

/**
 * Output order is the state's credential sections, then account info, then settings, then help and
 * service, each run starting with its header.
 */
@Composable
private fun profileSections(
    state: ProfileContract.State.Signed.NativeCredentials,
    account: Account
): List<ListSectionInfo> {
    val isOnboarding = account is OnboardingAccount
    // Uses the overall progress, while each credential section below is judged by its own
    // progress.
    val onboardingIncomplete = isOnboarding && !state.progress.isComplete()
    return buildList {
        state.sections.forEach {
            // An onboarding account with an incomplete section gets just a finish call-to-action,
            // disabled while pending. Provider accounts always get the section's item rows,
            // whatever their progress.
            val section = if (isOnboarding && !it.progress.isComplete()) {
                buildSection(
                    header = it.name,
                    ListSectionInfo.FinishCredentialsCta(
                        progress = it.progress,
                        enabled = !state.isPending,
                        event = ProfileContract.Event.OnCredentialsCtaClick(it),
                        ctaButtonTestTag = it.name
                    )
                )
            } else {
                buildSection(
                    header = it.name,
                    items = *it.items.map {
                        ListSectionInfo.Item(
                            event = ProfileContract.Event.OnCredentialsItemClick(it),
                            text = it.name,
                            status = it.status
                        )
                    }.toTypedArray()
                )
            }
            addAll(section)
        }
        // Onboarding accounts that are not yet complete see a single call-to-action here instead
        // of the account-info rows.
        val account = if (onboardingIncomplete) {
            createSection(
                titleRes = R.string.account_info,
                ListSectionInfo.FinishCredentialsCta(
                    progress = state.progress,
                    enabled = !state.isPending,
                    event = ProfileContract.Event.OnAccountInfoCtaClick,
                    ctaButtonTestTag = stringResource(id = R.string.account_info)
                )
            )
        } else {
            // listOfNotNull drops the payment row when hasPaymentMethod is false, leaving two
            // rows: personal and emergency contacts. Otherwise there are three rows.
            createSection(
                titleRes = R.string.account_info,
                items = *listOfNotNull(
                    ProfileContract.ProfileOption.PERSONAL.toItem(R.string.personal),
                    if (state.hasPaymentMethod) {
                        ProfileContract.ProfileOption.PAYMENT_METHOD.toItem(R.string.payment_method)
                    } else null,
                    ProfileContract.ProfileOption.EMERGENCY_CONTACTS.toItem(R.string.emergency_contacts)
                ).toTypedArray()
            )
        }
        addAll(account)
        // Settings and help sections are fixed and do not depend on account type or progress.
        addAll(
            createSection(
                titleRes = R.string.settings,
                ProfileContract.ProfileOption.NOTIFICATIONS.toItem(R.string.notifications),
                ProfileContract.ProfileOption.CHANGE_PASSWORD.toItem(R.string.change_password)
            )
        )
        addAll(
            createSection(
                titleRes = R.string.help_and_service,
                ProfileContract.ProfileOption.GET_HELP.toItem(R.string.get_help),
                ProfileContract.ProfileOption.TERMS_OF_SERVICE.toItem(R.string.terms_of_service),
                ProfileContract.ProfileOption.PRIVACY_POLICY.toItem(R.string.privacy_policy),
                ProfileContract.ProfileOption.OPEN_SOURCE_LICENSES.toItem(R.string.open_source_licenses)
            )
        )
    }
}

/**
 * Builds a row without a status, whose click sends OnProfileOptionClick carrying this option.
 */
@Composable
private fun ProfileContract.ProfileOption.toItem(@StringRes textRes: Int): ListSectionInfo.Item =
    ListSectionInfo.Item(
        event = ProfileContract.Event.OnProfileOptionClick(this),
        text = stringResource(id = textRes)
    )
