/*
 * Draws the debit card status as a full-screen bottom sheet. It shows either a retry error view,
 * or an icon, title, description and optional action button taken from the state's UI model. User
 * actions leave through push as reload or action events, while closing goes straight to onClose,
 * so the screen keeps no state of its own.
 */
package com.syverix.payments.debitcard.status.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.payments.R
import com.syverix.payments.debitcard.status.DebitCardStatusContract
import com.syverix.uiToolkit.bottomsheet.BottomSheetFullScreenDialogScaffold
import com.syverix.uiToolkit.button.SkContainedButton as skContainedButton
import com.syverix.uiToolkit.message.TryAgainErrorView
import com.syverix.uiToolkit.modifier.defaultPadding as spacing
import com.syverix.uiToolkit.modifier.resourceTestTag as withStringTag
import com.syverix.uiToolkit.spacer.VerticalSpacer as verticalSpacer
import com.syverix.uiToolkit.text.annotatedStringResource
import com.syverix.uiToolkit.theme.AppTheme as SkTheme
import com.syverix.uiToolkit.theme.skBody
import com.syverix.uiToolkit.theme.skTitle

/**
 * Recomposes purely from the given state; push forwards events and onClose is handed to the
 * scaffold.
 */
@Composable
internal fun DebitCardStatusScreen(
    state: DebitCardStatusContract.State,
    push: (DebitCardStatusContract.Event) -> Unit,
    onClose: () -> Unit,
) {
    BottomSheetFullScreenDialogScaffold(
        title = stringResource(id = R.string.payment_method),
        onClose = onClose,
    ) {
        // hasError takes precedence over the UI model, so an error state shows only the retry view
        // even though its status and model are set.
        if (state.hasError) {
            // remember keyed on push keeps one lambda instance across recompositions and makes a
            // new one only when push changes.
            TryAgainErrorView(onRetry = remember(push) { { push(DebitCardStatusContract.Event.OnReload) } })
        } else {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The image centres itself even though the column aligns its children to the
                // start. Its fixed padding and 96 dp size place it the same way for every status.
                Image(
                    modifier =
                        Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = 80.dp, bottom = 40.dp)
                            .size(96.dp),
                    painter = painterResource(id = state.uiModel.icon),
                    contentDescription = "",
                )
                Text(
                    modifier =
                        Modifier
                            .padding(spacing)
                            .fillMaxWidth(),
                    text = stringResource(id = state.uiModel.title),
                    color = MaterialTheme.colors.onBackground,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.skTitle,
                )
                // Unlike the title, this text is padded only horizontally, so the only gap above
                // it is the title's own bottom padding.
                Text(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = spacing),
                    text = annotatedStringResource(id = state.uiModel.description),
                    color = MaterialTheme.colors.onBackground,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.skBody,
                )
                verticalSpacer()

                // A null buttonTextRes leaves out the button, so those statuses offer no action on
                // this screen besides closing.
                state.uiModel.buttonTextRes?.let { buttonText ->
                    skContainedButton(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = spacing,
                                    vertical = spacing,
                                )
                                .withStringTag(R.string.continue_action),
                        text = stringResource(id = buttonText),
                        onClick = remember(push) { { push(DebitCardStatusContract.Event.OnActionButtonClicked) } },
                    )
                }
            }
        }
    }
}

/**
 * Renders one preview per state from DebitCardStatusPreviewProvider, five in all, with no-op
 * callbacks.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun DebitCardStatusScreenPreview(
    @PreviewParameter(DebitCardStatusPreviewProvider::class) state: DebitCardStatusContract.State,
) {
    SkTheme {
        DebitCardStatusScreen(
            state = state,
            push = {},
            onClose = {},
        )
    }
}
