/*
 * Hosts the missing-credentials bottom sheet. The fragment builds its view model from the
 * navigation argument, draws the view model's state with MissingCredentialsScreen, and sends each
 * user click back as an Event through push. The view model answers on two observed streams: one
 * pops this destination and one opens credentials through the onboarding navigation controller.
 * MissingCredentialsScreen reads only its parameters and holds no state of its own.
 */
package com.syverix.credentialing.shiftdetails

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.syverix.coredomain.event.LocalEventBroadcastSource
import com.syverix.coreui.vm.parameterizedViewModel
import com.syverix.navigation.experience.OnboardingNavigationController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.syverix.credentialing.R
import com.syverix.credentialing.shiftdetails.compose.MissingCredentialsView
import com.syverix.uiToolkit.bottomsheet.BottomSheetFullScreenDialogScaffold
import com.syverix.uiToolkit.scroll.NestedScrollableSurface
import com.syverix.uiToolkit.theme.AppTheme as ThemeWrapperComposable

@AndroidEntryPoint
internal class MissingCredentialsFragment : Hilt_MissingCredentialsFragment() {

    @Inject
    lateinit var onboardingNavigationController: OnboardingNavigationController

    @Inject
    lateinit var localEventBroadcastSource: LocalEventBroadcastSource

    @Inject
    lateinit var viewModelFactory: MissingCredentialsViewModel.Factory

    private val args: MissingCredentialsFragmentArgs by navArgs()
    /**
     * The injected factory is paired with the missing credentials from the navigation arguments,
     * so the view model is built for this screen's data.
     */
    private val viewModel: MissingCredentialsViewModel by parameterizedViewModel {
        viewModelFactory to args.missingCredentials
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(viewModel.navigateBack) {
            // navigateUp pops this destination from the nav stack, which closes the sheet.
            findNavController().navigateUp()
        }

        // Reaching credentials opens the account's credentials, as the Profile tab does.
        observe(viewModel.credentialsNavigation) {
            onboardingNavigationController.navigate()
        }
    }

    @Composable
    override fun CreateContent() {
        // The delegate reads the view model's state as Compose state, so each new ScreenState
        // recomposes the screen.
        val screenState by viewModel.state.collectState()

        MissingCredentialsScreen(
            state = screenState,
            push = viewModel::push
        )
    }
}

@Composable
fun MissingCredentialsScreen(
    state: MissingCredentialsContract.ScreenState,
    push: (MissingCredentialsContract.Event) -> Unit
) {

    ThemeWrapperComposable {
        BottomSheetFullScreenDialogScaffold(
            title = stringResource(id = R.string.next_steps),
            onClose = if (state.processingRequest) null else remember(push) {
                {
                    push(MissingCredentialsContract.Event.OnCloseClick)
                }
            }
        ) {
            NestedScrollableSurface {
                MissingCredentialsView(
                    missingCredentials = state.missingCredentials,
                    isRequestInProgress = state.processingRequest,
                    alertDialogState = state.alertDialogState,
                    onAddStateAlertConfirmClick = remember(push) {
                        {
                            push(MissingCredentialsContract.Event.OnAddStateAlertConfirmClick)
                        }
                    },
                    onAddStateAlertDismissClick = remember(push) {
                        {
                            push(MissingCredentialsContract.Event.OnAddStateAlertDismissClick)
                        }
                    },
                    onNextButtonClick = remember(push) {
                        {
                            // The screen never navigates by itself. It only pushes events, and any
                            // navigation comes back through the fragment's observers.
                            push(MissingCredentialsContract.Event.OnNextClick)
                        }
                    }
                )
            }
        }
    }
}
