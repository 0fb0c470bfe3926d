/*
 * Renders the payment-method screen from a contract state and reports user actions upward as
 * events through the push callback, keeping no state of its own. UpdatePaymentMethodScreen wraps
 * everything in the app theme and a scaffold with a toolbar. It then branches on the state to show
 * a full-screen loader, a retry view, or content for the loaded payment method. Direct deposit
 * gets a detail view with account and routing numbers and an optional set-as-payment button, while
 * the other shown variants get the pay-card view. Back navigation goes through navigateBack
 * directly rather than as an event, and two previews render the loaded variants.
 */
package com.syverix.profile.options.personal.payment.update

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.syverix.coredomain.model.profile.PaymentMethod
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.profile.R
import com.syverix.profile.options.personal.payment.UpdatePaymentMethodContract
import com.syverix.uiToolkit.button.ProgressButton
import com.syverix.uiToolkit.loading.SkLoadingFullContent as LoadingFullContent
import com.syverix.uiToolkit.message.TryAgainErrorView
import com.syverix.uiToolkit.modifier.defaultPadding
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer as spacerLarge
import com.syverix.uiToolkit.spacer.MediumVerticalSpacer as spacerMedium
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer as spacerSmall
import com.syverix.uiToolkit.spacer.ExtraLargeVerticalSpacer as spacerXLarge
import com.syverix.uiToolkit.spacer.ExtraSmallVerticalSpacer as spacerXSmall
import com.syverix.uiToolkit.text.AnnotatedText
import com.syverix.uiToolkit.theme.AppTheme
import com.syverix.uiToolkit.theme.bodyRegular
import com.syverix.uiToolkit.theme.subtitleBold
import com.syverix.uiToolkit.theme.subtitleRegular
import com.syverix.uiToolkit.theme.valueText
import com.syverix.uiToolkit.toolbar.Toolbar

/**
 * All data comes in through state, and every action other than back leaves through push. The
 * caller therefore decides how each event changes the state and recomposes this screen with the
 * result.
 */
@Composable
fun UpdatePaymentMethodScreen(
    state: UpdatePaymentMethodContract.State,
    navigateBack: () -> Unit,
    push: (UpdatePaymentMethodContract.Event) -> Unit,
) {
    AppTheme {
        Scaffold(
            topBar = {
                Toolbar(
                    title = stringResource(R.string.payment_method),
                    navigationIcon = {
                        IconButton(
                            onClick = navigateBack,
                            content = { Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null) }
                        )
                    },
                    actions = {
                        if (state.isDirectDepositLoaded()) {
                            // Shown only when isDirectDepositLoaded holds, so a loading, error,
                            // pay-card or non-primary direct-deposit state has no edit action in
                            // the toolbar.
                            IconButton(
                                onClick = { push(UpdatePaymentMethodContract.Event.OnEditDirectDepositClick) },
                                content = { Icon(imageVector = Icons.Filled.Edit, contentDescription = null) }
                            )
                        }
                    }
                )
            },
            backgroundColor = MaterialTheme.colors.background,
        ) { _ ->
            when (state) {
                UpdatePaymentMethodContract.State.Loading -> LoadingFullContent()
                // Retrying reuses the OnInit event, so the same path that first loads the screen
                // handles the retry.
                UpdatePaymentMethodContract.State.Error -> TryAgainErrorView(
                    onRetry = { push(UpdatePaymentMethodContract.Event.OnInit) }
                )

                is UpdatePaymentMethodContract.State.Loaded -> {
                    // Binding the payment method to a val lets each branch smart-cast it.
                    // DirectDeposit passes the whole object plus the in-progress flag, while the
                    // other branches need only push because their content is fixed text.
                    when (val method = state.paymentMethod) {
                        is PaymentMethod.DirectDeposit -> DirectDepositContent(method, state.isSetAsActiveInProgress, push)
                        is PaymentMethod.PayCard -> PayCardContent(push)
                        // DebitCard and ShitKeyWallet are matched as plain objects and reuse the
                        // pay-card layout, so they show the same pay-card wording and help link.
                        PaymentMethod.DebitCard, PaymentMethod.ShitKeyWallet -> PayCardContent(push)
                    }
                }
            }
        }
    }
}

/**
 * True only for a Loaded state holding a DirectDeposit whose isPrimary is set. The later checks
 * rely on smart casts from the earlier is-checks, so the left-to-right order of the conditions
 * must stay as it is.
 */
private fun UpdatePaymentMethodContract.State.isDirectDepositLoaded() =
    this is UpdatePaymentMethodContract.State.Loaded && paymentMethod is PaymentMethod.DirectDeposit && paymentMethod.isPrimary

/**
 * Lays out one direct-deposit method from top to bottom: heading, explanation, the two labelled
 * numbers, a help link and, when allowed, the action button.
 */
@Composable
private fun DirectDepositContent(
    paymentMethod: PaymentMethod.DirectDeposit,
    isRequestInProgress: Boolean,
    push: (UpdatePaymentMethodContract.Event) -> Unit,
) {
    Column(modifier = Modifier.padding(horizontal = defaultPadding()), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        spacerSmall()
        Text(
            text = stringResource(R.string.payment_method_direct_deposit),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.subtitleBold,
        )
        spacerMedium()
        Text(
            text = stringResource(R.string.direct_deposit_body),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.bodyRegular,
        )
        spacerLarge()
        Text(
            text = stringResource(R.string.account_number),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.subtitleRegular,
        )
        // A null account number shows nothing under its label instead of dropping the row, so the
        // label and spacing stay in place.
        Text(
            text = paymentMethod.accountNumber ?: "",
            color = MaterialTheme.colors.valueText,
            style = MaterialTheme.typography.bodyRegular,
        )
        spacerLarge()
        Text(
            text = stringResource(R.string.routing_number),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.subtitleRegular,
        )
        // Uses the same null handling as the account number above.
        Text(
            text = paymentMethod.routingNumber ?: "",
            color = MaterialTheme.colors.valueText,
            style = MaterialTheme.typography.bodyRegular,
        )
        spacerXLarge()
        // The link sends OnHelpLinkClick, the same event the pay-card view sends, so the event
        // alone does not say which layout raised it.
        AnnotatedText(
            annotatedTextResource = R.string.contact_help_to_switch_to_pay_card,
            onTextLinkClick = { push(UpdatePaymentMethodContract.Event.OnHelpLinkClick) }
        )
        // The button is left out entirely when canBeSetAsPaymentMethod is false, so no
        // OnSetAsPaymentMethodClick can be sent for such a method.
        if (paymentMethod.canBeSetAsPaymentMethod) {
            spacerXSmall()
            // The loading look comes from isSetAsActiveInProgress, which the screen reads from the
            // state's isSetAsActiveInProgress field.
            ProgressButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = defaultPadding()),
                text = stringResource(R.string.payment_method_set),
                loading = isRequestInProgress,
                onClick = { push(UpdatePaymentMethodContract.Event.OnSetAsPaymentMethodClick) },
            )
        }
    }
}

/**
 * Shows fixed pay-card text with a help link toward direct deposit. It takes no payment method, so
 * nothing card-specific appears.
 */
@Composable
private fun PayCardContent(push: (UpdatePaymentMethodContract.Event) -> Unit) {
    Column(
        modifier = Modifier.padding(horizontal = defaultPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        spacerSmall()
        Text(
            text = stringResource(R.string.method),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.subtitleBold,
        )
        spacerMedium()
        Text(
            text = stringResource(R.string.payment_method_pay_card),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.bodyRegular,
        )
        spacerXLarge()
        AnnotatedText(
            annotatedTextResource = R.string.contact_help_to_switch_to_direct_deposit,
            onTextLinkClick = { push(UpdatePaymentMethodContract.Event.OnHelpLinkClick) }
        )
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
@Preview
private fun UpdatePaymentMethodScreenPreviewDirectDeposit() {
    // isPrimary is false here, so isDirectDepositLoaded returns false and this preview shows no
    // edit icon in the toolbar.
    UpdatePaymentMethodScreen(
        state = UpdatePaymentMethodContract.State.Loaded(
            paymentMethod = PaymentMethod.DirectDeposit(
                accountNumber = "******8888",
                routingNumber = "******8888",
                isPrimary = false,
            ),
        ),
        navigateBack = { },
        push = { },
    )
}

@Composable
@ExcludeFromJacocoGeneratedReport
@Preview
private fun UpdatePaymentMethodScreenPreviewPayCard() {
    // Renders the pay-card branch, and the toolbar has no actions because the method is not a
    // direct deposit.
    UpdatePaymentMethodScreen(
        state = UpdatePaymentMethodContract.State.Loaded(
            paymentMethod = PaymentMethod.PayCard,
        ),
        navigateBack = { },
        push = { },
    )
}
