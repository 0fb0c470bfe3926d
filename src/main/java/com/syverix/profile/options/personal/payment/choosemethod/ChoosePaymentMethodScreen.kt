/*
 * Renders the payment-method chooser as a Compose screen driven entirely by a
 * ChoosePaymentMethodContract.State, with user actions reported as Contract events through the
 * push callback. While the state is Loading it shows only a full-content loader. Any other state
 * shows a header, an optional error message, two radio options (direct deposit and pay card) and a
 * Next button, and every selection, enabled flag and loading flag is read from state properties.
 * The screen keeps no state of its own, and both the system back gesture and the toolbar icon call
 * navigateBack.
 */
package com.syverix.profile.options.personal.payment.choosemethod

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.profile.R
import com.syverix.profile.registration.ui.OnboardingHeader
import com.syverix.uiToolkit.ErrorMessage
import com.syverix.uiToolkit.button.ProgressButton
import com.syverix.uiToolkit.list.RadioImageButtonItem
import com.syverix.uiToolkit.loading.SkLoadingFullContent
import com.syverix.uiToolkit.modifier.defaultPadding as horizontalScreenPadding
import com.syverix.uiToolkit.modifier.resourceTestTag as testTagFor
import com.syverix.uiToolkit.scroll.VerticalScrollableColumn
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer as SpacerLarge
import com.syverix.uiToolkit.spacer.MediumVerticalSpacer as SpacerMedium
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer as SpacerSmall
import com.syverix.uiToolkit.spacer.ExtraLargeVerticalSpacer as SpacerXLarge
import com.syverix.uiToolkit.theme.AppTheme
import com.syverix.uiToolkit.toolbar.Toolbar
import com.syverix.uiToolkit.toolbar.ToolbarBackNavigationIcon

@Composable
internal fun ChoosePaymentMethodScreen(
    state: ChoosePaymentMethodContract.State,
    navigateBack: () -> Unit,
    push: (ChoosePaymentMethodContract.Event) -> Unit
) = AppTheme {
    // Routes system back through navigateBack, so it behaves the same as the toolbar icon rather
    // than the default back behaviour.
    BackHandler(enabled = true, onBack = { navigateBack() })

    Scaffold(
        topBar = {
            Toolbar(
                elevation = 0.dp,
                navigationIcon = {
                    ToolbarBackNavigationIcon(navigateBack)
                }
            )
        },
        backgroundColor = MaterialTheme.colors.background
    ) {
        // Loading replaces the whole body; every other state, Default included, builds the form
        // and reads its flags from the same state object.
        when (state) {
            is ChoosePaymentMethodContract.State.Loading -> {
                SkLoadingFullContent()
            }
            else -> {
                VerticalScrollableColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = horizontalScreenPadding())
                ) {
                    SpacerSmall()

                    OnboardingHeader(
                        title = R.string.payment_method,
                        description = R.string.payment_method_how_paid
                    )

                    SpacerMedium()

                    // The error sits between two medium spacers, so when it is hidden the spacers
                    // stack into one larger gap.
                    if (state.isRequestErrorState) {
                        ErrorMessage(
                            modifier = Modifier.fillMaxWidth()
                        )
                    }

                    SpacerMedium()

                    // Both options are disabled whenever isSetInProgressState is true, which is
                    // the same flag that puts Next into its loading state, so the choice cannot
                    // change while that indicator shows.
                    RadioImageButtonItem(
                        modifier = Modifier.testTagFor(R.string.payment_method_direct_deposit),
                        selected = state.isDirectDepositState,
                        enabled = !state.isSetInProgressState,
                        iconId = R.drawable.ic_direct_deposit,
                        textId = R.string.payment_method_direct_deposit,
                        descriptionId = R.string.payment_method_direct_deposit_description
                    ) {
                        // Only an event is pushed here; the option looks selected only once a new
                        // state arrives with isDirectDepositState true.
                        push(ChoosePaymentMethodContract.Event.OnDirectDepositSelected)
                    }

                    SpacerLarge()

                    RadioImageButtonItem(
                        modifier = Modifier.testTagFor(R.string.payment_method_pay_card),
                        selected = state.isPayCardState,
                        enabled = !state.isSetInProgressState,
                        iconId = R.drawable.ic_pay_card,
                        textId = R.string.payment_method_pay_card,
                        descriptionId = R.string.payment_method_pay_card_description
                    ) {
                        push(ChoosePaymentMethodContract.Event.OnPayCardSelected)
                    }

                    // The extra-large and small spacers together make the gap between the options
                    // and the button.
                    SpacerXLarge()

                    SpacerSmall()

                    // Enabled is an equality check against Default, so Next is disabled only in
                    // Default and enabled in every other state that reaches this branch.
                    ProgressButton(
                        text = stringResource(R.string.next),
                        loading = state.isSetInProgressState,
                        enabled = state != ChoosePaymentMethodContract.State.Default,
                        testTag = R.string.next.toString()
                    ) {
                        push(ChoosePaymentMethodContract.Event.OnNextClicked)
                    }

                    SpacerSmall()
                }
            }
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
fun Preview() {
    // Renders the Default state, so the preview shows the form with Next disabled.
    ChoosePaymentMethodScreen(
        state = ChoosePaymentMethodContract.State.Default,
        navigateBack = {},
        push = {}
    )
}
