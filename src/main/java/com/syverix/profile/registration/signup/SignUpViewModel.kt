/*
 * Screen events enter through push and reach reduce, which returns the next State and sends
 * one-off actions to buffered channels exposed as flows. OnSignUp marks a request in flight and
 * starts signUp on the io dispatcher. On success it tracks an analytics event and sends to
 * navigateToSignIn. On failure it logs and pushes InternalEvent.OnSignUpError back through reduce,
 * which turns it into field errors or a generic error.
 */
package com.syverix.profile.registration.signup

import androidx.lifecycle.viewModelScope
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coredomain.exceptions.ValidationException
import com.syverix.coredomain.repository.AccountRepository
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.uiToolkit.arch.MviViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The older sign-up form: creates the account from name, email and password and then leaves for
 * sign-in; a refused sign-up keeps the form with the backend's field errors or a generic error.
 */
internal class SignUpViewModel(
    private val accountRepository: AccountRepository,
    private val analyticsManager: AnalyticsManager,
    private val dispatcherProvider: DispatcherProvider,
) : MviViewModel<SignUpContract.State, SignUpContract.Event>(
    SignUpContract.State(),
    dispatcherProvider.main(),
    dispatcherProvider.default(),
) {
    /**
     * Buffered channels keep events until the fragment collects them, and receiveAsFlow hands each
     * event to a single collector.
     */
    private val navigateToSignIn = Channel<Unit>(Channel.BUFFERED)
    private val openServiceMessenger = Channel<Unit>(Channel.BUFFERED)
    private val openWebView = Channel<String>(Channel.BUFFERED)
    private val navigateToLogin = Channel<Unit>(Channel.BUFFERED)

    val navigateToSignInEvent: Flow<Unit> = navigateToSignIn.receiveAsFlow()
    val openServiceMessengerEvent: Flow<Unit> = openServiceMessenger.receiveAsFlow()
    val openWebViewEvent: Flow<String> = openWebView.receiveAsFlow()
    val navigateToLoginEvent: Flow<Unit> = navigateToLogin.receiveAsFlow()

    fun onEvent(event: SignUpContract.Event) = push(event)

    override fun reduce(state: SignUpContract.State, event: SignUpContract.Event): SignUpContract.State =
        when (event) {
            is SignUpContract.Event.OnSignUp -> {
                // Launches the request from inside reduce. Meanwhile the screen sees the state
                // returned below, with requestInProgress true.
                signUp(event)
                // Clears the previous failure so old field errors vanish when the user retries.
                state.copy(requestInProgress = true, isUnexpectedError = false, validationException = null)
            }
            is InternalEvent.OnSignUpError -> state.copy(
                requestInProgress = false,
                isUnexpectedError = event.reason !is ValidationException,
                validationException = event.reason as? ValidationException,
            )
            // trySend does not suspend, so reduce can send and still return the unchanged state.
            SignUpContract.Event.OnHelpClick -> state.also { openServiceMessenger.trySend(Unit) }
            is SignUpContract.Event.OnTOSLinkClick -> state.also { openWebView.trySend(event.url) }
            is SignUpContract.Event.OnPrivacyPolicyLinkClick -> state.also { openWebView.trySend(event.url) }
            SignUpContract.Event.OnSignInClick -> state.also { navigateToLogin.trySend(Unit) }
            is SignUpContract.Event.Analytics -> state.also { analyticsManager.track(event.event) }
            else -> state
        }

    /**
     * Any exception from createAccount, from the analytics call or from the send ends in the
     * catch. A ValidationException becomes field errors; any other exception becomes
     * isUnexpectedError.
     */
    private fun signUp(event: SignUpContract.Event.OnSignUp) {
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                accountRepository.createAccount(event.firstName, event.lastName, event.emailAddress, event.password)
                analyticsManager.track(AnalyticsEvent.PreAccount.AccountCreatedSuccess)
                navigateToSignIn.send(Unit)
            } catch (e: Exception) {
                Timber.e(e)
                push(InternalEvent.OnSignUpError(e))
            }
        }
    }
}
