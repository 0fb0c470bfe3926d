/*
 * Drives the sign-up form: reduce maps each contract event to a new state, and the signUp
 * extension starts account creation in a coroutine while marking the request as in progress.
 * Failures in that coroutine reach SignUpExceptionHandler, which wraps them in OnSignUpError and
 * passes them to sendEvent; reduce turns that event into per-field backend errors or a general
 * error signal. Navigation and general errors are sent through one-shot event fields rather than
 * through state.
 */
package com.syverix.profile.registration.createaccount

import androidx.lifecycle.viewModelScope
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coredomain.exceptions.ValidationException
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.profile.domain.usecase.CreateAccountUseCase
import com.syverix.profile.domain.usecase.discipline.GetPreAccountDataUseCase
import com.syverix.uiToolkit.arch.MviViewModel
import com.syverix.uiToolkit.arch.SingleLiveEvent
import com.syverix.uiToolkit.arch.call
import kotlinx.coroutines.launch

class CreateAccountViewModel(
    private val getPreAccountDataUseCase: GetPreAccountDataUseCase,
    private val createAccountUseCase: CreateAccountUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsManager: AnalyticsManager
) : MviViewModel<CreateAccountContract.State, CreateAccountContract.Event>
    (
    CreateAccountContract.State(),
    dispatcherProvider.main(),
    dispatcherProvider.default()
) {

    val navigateToPhoneVerification = SingleLiveEvent<Unit>()
    val navigateLink = SingleLiveEvent<String>()
    val showError = SingleLiveEvent<Unit>()

    /**
     * Only SignUpExceptionHandler raises this event, not the form, so it is nested here instead of
     * in the contract.
     */
    sealed class InternalEvent : CreateAccountContract.Event.Internal() {
        data class OnSignUpError(val reason: Throwable) : InternalEvent()
    }

    override fun reduce(
        state: CreateAccountContract.State,
        event: CreateAccountContract.Event
    ): CreateAccountContract.State {
        return when (event) {
            is CreateAccountContract.Event.OnSignUp -> {
                // The typed values are stored before the request starts, so the form keeps them if
                // the request fails.
                state.copy(
                    firstName = event.firstName,
                    lastName = event.lastName,
                    email = event.emailAddress,
                    password = event.password
                ).signUp(event)
            }
            is InternalEvent.OnSignUpError -> {
                val reason = event.reason

                if (reason is ValidationException) {
                    // Looks up the backend message for one form field by that field's key; a field
                    // with no message gets whatever nullable result findMessages returns.
                    val backendError: (SignUpField) -> String? = { field ->
                        reason.findMessages(field.key)
                    }
                    val updatedState = state.copy(
                        requestInProgress = false,
                        firstNameBackendError = backendError(SignUpField.FIRST_NAME),
                        lastNameBackendError = backendError(SignUpField.LAST_NAME),
                        emailBackendError = backendError(SignUpField.EMAIL),
                        passwordBackendError = backendError(SignUpField.PASSWORD)
                    )
                    val allAttributes = reason.fields.map { it.name }.toSet()
                    val allAttributesDefined = SignUpField.entries.map { it.key }.toSet()
                    // None of the reported fields belongs to this form, so show a general error instead
                    if (allAttributesDefined.minus(allAttributes).size == allAttributesDefined.size) {
                        showError.call()
                    }
                    updatedState
                } else {
                    // A failure that is not a validation error clears every field error, so
                    // messages from an earlier attempt are not shown.
                    val updatedState = state.copy(
                        requestInProgress = false,
                        firstNameBackendError = null,
                        lastNameBackendError = null,
                        emailBackendError = null,
                        passwordBackendError = null
                    )
                    showError.call()
                    updatedState
                }
            }
            is CreateAccountContract.Event.OnTOSLinkClick -> {
                // The link events only forward the URL, and the state is returned unchanged.
                navigateLink.postValue(event.url)
                state
            }
            is CreateAccountContract.Event.OnPrivacyPolicyLinkClick -> {
                navigateLink.postValue(event.url)
                state
            }
            is CreateAccountContract.Event.ClearFirstNameBackendError -> {
                state.copy(firstNameBackendError = null)
            }
            is CreateAccountContract.Event.ClearLastNameBackendError -> {
                state.copy(lastNameBackendError = null)
            }
            is CreateAccountContract.Event.ClearEmailBackendError -> {
                state.copy(emailBackendError = null)
            }
            is CreateAccountContract.Event.ClearPasswordBackendError -> {
                state.copy(passwordBackendError = null)
            }
        }
    }

    fun CreateAccountContract.State.signUp(
        event: CreateAccountContract.Event.OnSignUp
    ): CreateAccountContract.State {
        // Any exception from analytics or either use case is caught here and routed back into
        // reduce as OnSignUpError, instead of crashing the scope.
        val exceptionHandler = SignUpExceptionHandler(this@CreateAccountViewModel)
        val dispatcher = dispatcherProvider.io()
        viewModelScope.launch(dispatcher + exceptionHandler) {
            analyticsManager.track(
                AnalyticsEvent.PreAccountButtonTapped.CreateAccount
            )

            // Discipline and zip code are collected before this screen and are joined with the
            // typed fields here.
            val (disciplineId: Long, zipCode: String) = getPreAccountDataUseCase()

            createAccountUseCase(
                firstName = event.firstName,
                lastName = event.lastName,
                email = event.emailAddress,
                password = event.password,
                disciplineId = disciplineId,
                zipCode = zipCode
            )

            analyticsManager.track(
                AnalyticsEvent.PreAccount.AccountCreatedSuccess
            )

            // This is reached only if nothing above threw, because a failure goes to the handler
            // instead.
            navigateToPhoneVerification.call()
        }

        // This returns immediately, while the launched coroutine is still running, so the
        // in-progress flag is set before the request finishes.
        return copy(requestInProgress = true)
    }

}
