package com.syverix.credentialing.shiftdetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.syverix.credentialing.R
import com.syverix.credentialing.shiftdetails.compose.MissingCredentialsView
import com.syverix.uiToolkit.bottomsheet.BottomSheetFullScreenDialogScaffold
import com.syverix.uiToolkit.scroll.NestedScrollableSurface
import com.syverix.uiToolkit.theme.ThemeWrapperComposable

@Composable
fun MissingCredentialsScreen(
    state: MissingCredentialsContract.ScreenState,
    push: (MissingCredentialsContract.Event) -> Unit
) {

    ThemeWrapperComposable {
        BottomSheetFullScreenDialogScaffold(
            titleText = stringResource(id = R.string.next_steps),
            onCloseClick = if (state.processingRequest) null else remember(push) {
                {
                    push(MissingCredentialsContract.Event.OnCloseClick)
                }
            }
        ) {
            NestedScrollableSurface {
                MissingCredentialsView(
                    missingCredentials = state.missingCredentials,
                    processingRequest = state.processingRequest,
                    alertDialog = state.alertDialogState,
                    onAlertConfirmClick = remember(push) {
                        {
                            push(MissingCredentialsContract.Event.OnAddStateAlertConfirmClick)
                        }
                    },
                    onAlertDismissClick = remember(push) {
                        {
                            push(MissingCredentialsContract.Event.OnAddStateAlertDismissClick)
                        }
                    },
                    onNextClick = remember(push) {
                        {
                            push(MissingCredentialsContract.Event.OnNextClick)
                        }
                    }
                )
            }
        }
    }
}
