/*
 * Renders the signed-in web-onboarding profile screen as one scrolling list built from
 * ProfileContract.State.Signed.WebOnboarding, and turns each tap into a ProfileContract.Event
 * passed to push. Data flows one way: state comes in and events go out, and the composable keeps
 * no state of its own. Sections come in a fixed order: an optional completion banner, the header,
 * an optional reliability score, then personal, professional, help and account sections, ending
 * with logout. Several rows appear only when their data is present. Each row is followed by its
 * own ListDivider, so a hidden row also drops its divider.
 */
package com.syverix.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.syverix.coredomain.model.common.State
import com.syverix.coredomain.model.common.skill.Skill
import com.syverix.coredomain.model.profile.OnboardingAccount
import com.syverix.coredomain.model.profile.PaymentMethod
import com.syverix.coredomain.model.profile.ProviderAccount
import com.syverix.coredomain.model.profile.toFormattedString
import com.syverix.coreui.common.reliabilityscore.compose.ReliabilityScore
import com.syverix.coreui.util.StringFormatterUtil
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.profile.parts.DeleteAccountCta
import com.syverix.profile.parts.LogoutButton
import com.syverix.profile.parts.UserProfileHeader
import com.syverix.uiToolkit.Banner
import com.syverix.uiToolkit.RowItemDivider as ListDivider
import com.syverix.uiToolkit.list.ListHeaderItem as ListHeaderItemFromResource
import com.syverix.uiToolkit.list.ListHeaderItem as ListHeaderItemText
import com.syverix.uiToolkit.list.ListItem
import com.syverix.uiToolkit.scroll.VerticalScrollableColumn
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer as SectionSpacer
import com.syverix.uiToolkit.spacer.VerticalSpacer
import com.syverix.uiToolkit.theme.PreviewTheme as ShiftKeyComponentDevTheme

/**
 * Preview entry that wraps the screen in the preview theme with a no-op push, so taps do nothing.
 * The annotation keeps it out of coverage reports.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun OnboardingPreview(
    state: ProfileContract.State.Signed.WebOnboarding
) {
    ShiftKeyComponentDevTheme {
        WebOnboardingContent(
            state = state,
            push = {},
        )
    }
}

@Composable
fun WebOnboardingContent(
    state: ProfileContract.State.Signed.WebOnboarding,
    push: (ProfileContract.Event) -> Unit,
) {
    // Read once into a local so the type checks below (OnboardingAccount, ProviderAccount) can
    // test the same instance.
    val account = state.account

    VerticalScrollableColumn(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.Start,
    ) {
        // The banner shows only while the account is an OnboardingAccount. Its call to action
        // pushes the same OnWebCredentialsClick event as the View credentials row further down.
        if (account is OnboardingAccount) {
            Banner(
                bannerText = stringResource(id = R.string.complete_your_profile),
                leadingIconId = R.drawable.ic_error,
                ctaEvent = { push(ProfileContract.Event.OnWebCredentialsClick) },
            )
        }

        VerticalSpacer()

        // The colour is resolved from resources during composition and handed to the header, so it
        // follows the current resource configuration.
        val brandColor = colorResource(id = R.color.brand)
        UserProfileHeader(account, brandColor)

        VerticalSpacer()

        Column(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Reliability Score
            (account as? ProviderAccount)?.reliabilityScore?.let { reliabilityScore ->
                ListHeaderItemText(text = stringResource(id = R.string.reliability_score))

                // The section header above and this score render only when the account is a
                // ProviderAccount with a non-null reliabilityScore. For any other account, or a
                // null score, both are skipped and the list starts at Personal info.
                ReliabilityScore(
                    reliabilityScore = reliabilityScore,
                    onClick = { push(ProfileContract.Event.OnReliabilityScoreClick) },
                )
            }

            ListHeaderItemText(text = stringResource(id = R.string.personal_info))

            ListDivider()

            ListItem(title = stringResource(id = R.string.account_info), onClick = {
                push(ProfileContract.Event.OnProfileOptionClick(ProfileContract.ProfileOption.PERSONAL))
            })

            ListDivider()

            // Visibility of the payment row comes from a flag on the screen state, not from the
            // account. A non-null payment method is still hidden when the flag is false.
            if (state.showPaymentMethod) {
                val paymentMethodTitle = stringResource(id = R.string.payment_method)
                // The when is exhaustive over PaymentMethod plus null. DirectDeposit is matched by
                // type with is, so any DirectDeposit instance matches; the other branches compare
                // by equality. A null payment method gives no label resource.
                val labelRes = when (account.paymentMethod) {
                    PaymentMethod.PayCard -> R.string.payment_method_pay_card
                    is PaymentMethod.DirectDeposit -> R.string.payment_method_direct_deposit
                    PaymentMethod.DebitCard -> R.string.payment_method_debit_card
                    PaymentMethod.ShitKeyWallet -> R.string.payment_method_shiftkey_wallet
                    null -> null
                }
                // Example: with paymentMethod null, labelRes is null and the row still appears
                // with an empty secondary text. With PayCard, the pay-card string is shown.
                val title = labelRes?.let { stringResource(id = it) } ?: ""

                ListItem(
                    title = paymentMethodTitle,
                    secondaryText = title,
                    onClick = {
                        push(ProfileContract.Event.OnProfileOptionClick(ProfileContract.ProfileOption.PAYMENT_METHOD))
                    },
                )

                ListDivider()
            }

            ListItem(title = stringResource(id = R.string.notifications), onClick = {
                push(ProfileContract.Event.OnProfileOptionClick(ProfileContract.ProfileOption.NOTIFICATIONS))
            })

            ListDivider()

            // The home base row exists only when homeBase is non-null. A null zipCode is replaced
            // by an empty string before it fills the zip_code_field format argument.
            account.homeBase?.let { homeBase ->
                ListItem(
                    title = stringResource(id = R.string.home_base),
                    secondaryText = stringResource(id = R.string.zip_code_field, homeBase.zipCode.orEmpty()),
                    onClick = {
                        push(ProfileContract.Event.OnProfileOptionClick(ProfileContract.ProfileOption.HOME_BASE))
                    },
                )

                ListDivider()
            }

            // The mailing address row is shown only for a non-null address. Its subtitle comes
            // from the domain toFormattedString extension.
            account.mailingAddress?.let { mailingAddress ->
                ListItem(
                    title = stringResource(id = R.string.mailing_address),
                    secondaryText = mailingAddress.toFormattedString(),
                    onClick = {
                        push(ProfileContract.Event.OnProfileOptionClick(ProfileContract.ProfileOption.MAILING_ADDRESS))
                    },
                )

                ListDivider()
            }

            ListItem(title = stringResource(id = R.string.change_password), onClick = {
                push(ProfileContract.Event.OnProfileOptionClick(ProfileContract.ProfileOption.CHANGE_PASSWORD))
            })

            ListDivider()

            SectionSpacer()

            ListHeaderItemText(text = stringResource(id = R.string.professional_info))

            ListDivider()

            // An empty skills list hides the row and its divider. Otherwise the skill names are
            // mapped out and joined into one subtitle by StringFormatterUtil.format.
            if (state.skills.isNotEmpty()) {
                val skills = state.skills.map(Skill::name)
                ListItem(
                    title = stringResource(id = R.string.skills),
                    secondaryText = StringFormatterUtil.format(skills),
                    onClick = { push(ProfileContract.Event.OnProfileOptionClick(ProfileContract.ProfileOption.SKILLS)) },
                )

                ListDivider()
            }

            if (state.states.isNotEmpty()) {
                // State here is the imported domain model, not ProfileContract.State. Its names
                // are joined the same way as the skills.
                val states = state.states.map(State::name)
                ListItem(
                    title = stringResource(id = R.string.state_membership),
                    secondaryText = StringFormatterUtil.format(states),
                    onClick = { push(ProfileContract.Event.OnProfileOptionClick(ProfileContract.ProfileOption.STATE_MEMBERSHIP)) },
                )

                ListDivider()
            }

            // This row pushes OnWebCredentialsClick directly, not an OnProfileOptionClick, the
            // same event the onboarding banner sends.
            ListItem(title = stringResource(id = R.string.view_credentials), onClick = {
                push(ProfileContract.Event.OnWebCredentialsClick)
            })

            ListDivider()

            SectionSpacer()

            ListHeaderItemText(text = stringResource(id = R.string.help_and_service))

            ListDivider()

            ListItem(title = stringResource(id = R.string.get_help), onClick = {
                push(ProfileContract.Event.OnProfileOptionClick(ProfileContract.ProfileOption.GET_HELP))
            })

            ListDivider()

            ListItem(title = stringResource(id = R.string.terms_of_service), onClick = {
                push(ProfileContract.Event.OnProfileOptionClick(ProfileContract.ProfileOption.TERMS_OF_SERVICE))
            })

            ListDivider()

            ListItem(title = stringResource(id = R.string.privacy_policy), onClick = {
                push(ProfileContract.Event.OnProfileOptionClick(ProfileContract.ProfileOption.PRIVACY_POLICY))
            })

            ListDivider()

            ListItem(title = stringResource(id = R.string.open_source_licenses), onClick = {
                push(ProfileContract.Event.OnProfileOptionClick(ProfileContract.ProfileOption.OPEN_SOURCE_LICENSES))
            })

            ListDivider()

            VerticalSpacer()

            // This is the same ListHeaderItem imported under a second alias. This call passes a
            // string resource id through textRes instead of resolved text.
            ListHeaderItemFromResource(textRes = R.string.account)

            ListDivider()

            // The delete event is pushed from the component's onConfirm callback rather than from
            // a plain click handler.
            DeleteAccountCta(onConfirm = { push(ProfileContract.Event.OnDeleteAccountClick) })

            ListDivider()

            VerticalSpacer()

            // Whether logout is enabled is passed straight through from the state's logoutEnabled.
            // The click always pushes OnLogoutClick.
            LogoutButton(onClick = {
                push(ProfileContract.Event.OnLogoutClick)
            }, logoutEnabled = state.logoutEnabled)
        }
    }
}
