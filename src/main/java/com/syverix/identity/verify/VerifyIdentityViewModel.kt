/*
 * Drives an email verification screen as a state machine: UI actions and background results both
 * arrive as Events in reduce, which returns the next State. Requesting or verifying a code returns
 * an interim state at once, then launches IO work in viewModelScope that later posts OnCodeSent,
 * OnCodeSentError or OnCodeVerified back through sendEvent. A code is accepted only when, once
 * trimmed, it is exactly six digits. A successful verification also fires the one-shot
 * verifySuccess event. Input and verify events are ignored unless the current state is a
 * VerifyScreen, since those states carry the email.
 */
package com.syverix.identity.verify

import androidx.lifecycle.viewModelScope
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.identity.IdentityAnalytics
import com.syverix.identity.domain.repository.IdentityRepository
import com.syverix.identity.domain.repository.exception.IdentityVerificationException
import com.syverix.identity.domain.usecase.ProvideUserEmailUseCase
import com.syverix.uiToolkit.arch.MviViewModel
import com.syverix.uiToolkit.arch.SingleLiveEvent
import com.syverix.uiToolkit.arch.call
import com.syverix.uiToolkit.formatter.formatEmail
import kotlinx.coroutines.launch

internal class VerifyIdentityViewModel(
    private val identityRepository: IdentityRepository,
    private val provideUserEmailUseCase: ProvideUserEmailUseCase,
    private val analyticsManager: IdentityAnalytics,
    private val dispatcherProvider: DispatcherProvider
) : MviViewModel<VerifyIdentityViewModel.State, VerifyIdentityViewModel.Event>(
    initialState = State.Initial,
    dispatcherProvider.main(),
    dispatcherProvider.default()
) {

    /**
     * Called from reduce on each successful verification, just before CodeVerified is returned, so
     * observers react once rather than on every state replay.
     */
    val verifySuccess: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * Besides choosing the next state, this tracks analytics and may launch background work, so
     * each call has side effects beyond the returned state.
     */
    override fun reduce(state: State, event: Event): State {
        // OnUpdateCodeInput turns any VerifyScreen, including InvalidVerificationCode or
        // CodeVerified, into a fresh Submit with inProgress false; for example, " 123456 " gives
        // canSubmit true and "12345" gives false.
        return when (event) {
            is Event.OnRequestValidationCode -> {
                analyticsManager.track(IdentityAnalytics.Event.IdentityVerificationCodeRequested)
                requestValidationCode()
            }
            is Event.OnCodeSentError -> State.ErrorVerificationCode
            is Event.OnCodeSent -> State.Submit(email = event.email)
            is Event.OnUpdateCodeInput -> when (state) {
                is State.VerifyScreen -> State.Submit(
                    email = state.email,
                    canSubmit = event.code.trim().isSixDigitCode()
                )
                else -> state
            }
            is Event.OnVerifyCode -> when (state) {
                is State.VerifyScreen -> verifyCode(email = state.email, code = event.code)
                else -> state
            }
            is Event.OnCodeVerified -> {
                if (event.success) {
                    analyticsManager.track(IdentityAnalytics.Event.IdentityVerificationSuccess)
                    verifySuccess.call()
                    State.CodeVerified(email = event.email)
                } else {
                    analyticsManager.track(IdentityAnalytics.Event.IdentityVerificationFailure)
                    State.InvalidVerificationCode(
                        email = event.email,
                        errorMessage = event.error
                    )
                }
            }
            is Event.OnVerifyIdentityViewed -> {
                analyticsManager.track(IdentityAnalytics.Event.IdentityVerificationViewed)

                // Only records the view; the state stays the same.
                state
            }
        }
    }

    fun requestValidationCode(): State {
        viewModelScope.launch(dispatcherProvider.io()) {
            val newEvent = try {
                // A null email makes requireNotNull throw; the catch below turns that into
                // OnCodeSentError, so no code is sent.
                val email =
                    requireNotNull(provideUserEmailUseCase.provideEmail()).formatEmail()
                identityRepository.sendValidationCode()
                Event.OnCodeSent(email)
            } catch (e: Exception) {
                // Any failure, whether a missing email or a repository error, leads to
                // ErrorVerificationCode.
                Event.OnCodeSentError(e)
            }
            sendEvent(newEvent)
        }
        // Returned right away, before the launched work finishes, so the screen shows the sending
        // state until the result event arrives.
        return State.SendingVerificationCode
    }

    /**
     * Unlike isSixDigitCode, this accepts partial input: any trimmed length from 0 to 6 passes,
     * and digits are not checked.
     */
    fun isWithinCodeLength(code: String) = code.trim().length <= VALID_VERIFY_CODE_LENGTH

    fun verifyCode(email: String, code: String): State {
        val trimmedCode = code.trim()
        // A malformed code makes no repository call and leaves submission disabled.
        if (!trimmedCode.isSixDigitCode()) {
            return State.Submit(email = email)
        }
        viewModelScope.launch(dispatcherProvider.io()) {
            val newEvent = try {
                identityRepository.verifyValidationCode(trimmedCode)
                Event.OnCodeVerified(email = email, success = true)
            } catch (e: IdentityVerificationException) {
                // The repository's message becomes errorMessage; a null message becomes an empty
                // string.
                Event.OnCodeVerified(email = email, success = false, error = e.message ?: "")
            } catch (e: Exception) {
                // Other failures leave error null, so InvalidVerificationCode has no message.
                Event.OnCodeVerified(email = email, success = false)
            }
            sendEvent(newEvent)
        }
        // inProgress stays true until OnCodeVerified replaces this state.
        return State.Submit(email = email, canSubmit = true, inProgress = true)
    }

    /**
     * Checks the receiver's raw length, so callers trim first; isDigit accepts any Unicode decimal
     * digit.
     */
    fun String.isSixDigitCode(): Boolean = this.length == VALID_VERIFY_CODE_LENGTH && all { it.isDigit() }

    sealed class State {
        object Initial : State()

        /**
         * Only these states hold the email that input updates and verification need.
         */
        sealed class VerifyScreen(open val email: String) : State()

        object ErrorVerificationCode : State()

        object SendingVerificationCode : State()

        data class Submit(
            override val email: String,
            val canSubmit: Boolean = false,
            val inProgress: Boolean = false
        ) : VerifyScreen(email = email)

        data class InvalidVerificationCode(override val email: String, val errorMessage: String?) :
            VerifyScreen(email = email)

        data class CodeVerified(override val email: String) : VerifyScreen(email = email)
    }

    sealed class Event {
        object OnRequestValidationCode : Event()

        data class OnCodeSent(val email: String) : Event()

        data class OnCodeSentError(val cause: Throwable) : Event()

        data class OnUpdateCodeInput(val code: String) : Event()

        data class OnVerifyCode(val code: String) : Event()

        data class OnCodeVerified(
            val email: String,
            val success: Boolean,
            val error: String? = null
        ) : Event()

        object OnVerifyIdentityViewed : Event()
    }

    private companion object {
        private const val VALID_VERIFY_CODE_LENGTH = 6
    }
}
