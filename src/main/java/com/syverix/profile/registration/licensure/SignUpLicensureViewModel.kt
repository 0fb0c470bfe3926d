/*
 * Drives the licensure sign-up step, which collects a birth date and a social security number, as
 * an MVI view model whose reduce maps each contract event to a new State. A submit click sets the
 * state to in progress and starts postData, which parses the date and calls the registration use
 * case on the io dispatcher. The outcome either fires navigateNext or is sent back as an
 * InternalEvent. Reduce turns that event into a validation, SSN-taken or unknown-error flag. The
 * OnTrackScreen event starts screen-view tracking.
 */
package com.syverix.profile.registration.licensure

import androidx.lifecycle.viewModelScope
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.analytics.usecase.SendOnboardingActionAnalyticsEventUseCase
import com.syverix.coredomain.exceptions.SsnAlreadyTakenException
import com.syverix.coredomain.exceptions.ValidationException
import com.syverix.coreui.vm.launch as launchOnDispatcher
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.profile.domain.usecase.licensure.SetLicensureRegistrationDataUseCase
import com.syverix.uiToolkit.arch.MviViewModel
import com.syverix.uiToolkit.arch.SingleLiveEvent
import com.syverix.uiToolkit.arch.call
import com.syverix.uiToolkit.formatter.UiDateFormatterUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import timber.log.Timber

class SignUpLicensureViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsManager: AnalyticsManager,
    private val sendOnboardingActionAnalyticsEventUseCase: SendOnboardingActionAnalyticsEventUseCase,
    private val setLicensureRegistrationDataUseCase: SetLicensureRegistrationDataUseCase,
) : MviViewModel<SignUpLicensureContract.State, SignUpLicensureContract.Event>(
    SignUpLicensureContract.State(),
    dispatcherProvider.main(),
    dispatcherProvider.default(),
) {

    /**
     * One-shot signal that is raised only after the use case returns without throwing, so the
     * screen can move to the next step.
     */
    val navigateNext = SingleLiveEvent<Unit>()

    // Submits the entered birth date and SSN in the background; the returned state marks the submission as in progress.
    fun postData(receiver: SignUpLicensureContract.State): SignUpLicensureContract.State {
        launchOnDispatcher(dispatcherProvider.io()) {
            try {
                // If the date text cannot be parsed, requireNotNull throws
                // IllegalArgumentException. The generic catch handles it, so the result is
                // OnUnknownError rather than a validation error.
                val parsedBirthDate = requireNotNull(UiDateFormatterUtil.parseLocalDate(receiver.birthDate))
                setLicensureRegistrationDataUseCase(
                    parsedBirthDate,
                    receiver.socialSecurityNumber,
                )
                navigateNext.call()
            } catch (e: SsnAlreadyTakenException) {
                // Both known rejections are tracked as validation errors and carry the exception,
                // so reduce can choose which flag to raise.
                analyticsManager.track(AnalyticsEvent.RegistrationStepThree.RegistrationLicensureValidationErrorsTriggered)
                sendEvent(InternalEvent.OnSubmitFailed(reason = e))
            } catch (e: ValidationException) {
                analyticsManager.track(AnalyticsEvent.RegistrationStepThree.RegistrationLicensureValidationErrorsTriggered)
                sendEvent(InternalEvent.OnSubmitFailed(reason = e))
            } catch (e: Exception) {
                // Any other failure is tracked separately and reported without its cause.
                analyticsManager.track(AnalyticsEvent.RegistrationStepThree.RegistrationLicensureErrorsTriggered)
                sendEvent(InternalEvent.OnUnknownError)
            }
        }
        // Clearing the earlier error flags lets a retry start clean. Reduce sets inProgress back
        // to false when a failure event arrives.
        return receiver.copy(
            inProgress = true,
            isUnknownError = false,
            validation = null,
            ssnAlreadyTaken = false,
        )
    }

    /**
     * Some branches also fire analytics or start a submission as side effects, so reducing the
     * same event again would repeat them.
     */
    override fun reduce(
        state: SignUpLicensureContract.State,
        event: SignUpLicensureContract.Event,
    ): SignUpLicensureContract.State {
        return when (event) {
            is SignUpLicensureContract.Event.OnBirthDateChanged -> {
                state.copy(
                    birthDate = event.value,
                )
            }

            is SignUpLicensureContract.Event.OnSocialSecurityNumberChanged -> {
                // Only an SSN edit clears the validation error. A birth-date edit leaves it in
                // place.
                state.copy(
                    validation = null,
                    socialSecurityNumber = event.value,
                )
            }

            SignUpLicensureContract.Event.OnSubmitClick -> {
                analyticsManager.track(AnalyticsEvent.RegistrationStepThree.RegistrationLicensureSubmitButtonTapped)
                postData(state)
            }

            is InternalEvent.OnSubmitFailed -> {
                // For example, a ValidationException sets validation to that exception, sets
                // inProgress to false and clears ssnAlreadyTaken.
                when (event.reason) {
                    is ValidationException -> {
                        state.copy(
                            inProgress = false,
                            validation = event.reason,
                            ssnAlreadyTaken = false,
                        )
                    }
                    is SsnAlreadyTakenException -> {
                        state.copy(
                            inProgress = false,
                            validation = null,
                            ssnAlreadyTaken = true,
                        )
                    }
                    else -> {
                        // Leaves validation and isUnknownError as they were.
                        state.copy(
                            inProgress = false,
                            ssnAlreadyTaken = false,
                        )
                    }
                }
            }

            InternalEvent.OnUnknownError -> {
                state.copy(
                    inProgress = false,
                    isUnknownError = true,
                    validation = null,
                    ssnAlreadyTaken = false,
                )
            }

            // The state stays unchanged because this event only triggers tracking.
            SignUpLicensureContract.Event.OnTrackScreen -> {
                trackScreenEvents()
                state
            }

            is SignUpLicensureContract.Event.Analytics -> {
                analyticsManager.track(event.event)
                state
            }

            else -> state
        }
    }

    fun trackScreenEvents() {
        analyticsManager.track(AnalyticsEvent.RegistrationStepThree.RegistrationLicensureScreenViewed)

        // Failures in the onboarding analytics calls are logged as warnings instead of propagating
        // as uncaught exceptions.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.w(throwable)
        }

        viewModelScope.launch(dispatcherProvider.io() + exceptionHandler) {
            sendOnboardingActionAnalyticsEventUseCase(
                AnalyticsEvent.OnboardingAction.OnboardingActionEventType.Dob,
            )
            // Runs only after the Dob call returns, so if that call throws, the Ssn event is not
            // sent.
            sendOnboardingActionAnalyticsEventUseCase(
                AnalyticsEvent.OnboardingAction.OnboardingActionEventType.Ssn,
            )
        }
    }

    /**
     * Events the view model raises itself to report submission outcomes back through reduce.
     */
    internal sealed class InternalEvent : SignUpLicensureContract.Event.Internal() {

        data class OnSubmitFailed(val reason: Exception) : InternalEvent()

        object OnUnknownError : InternalEvent()
    }
}
