/*
 * Drives the licensure info screen as a state machine in which events go into reduce, which
 * returns the next state and starts side effects. OnInit in Loading calls getLicensures, which
 * fetches on the io dispatcher and sends the result back as an internal OnDataLoaded or
 * OnDataLoadError event, so results change state only through reduce. Loaded data is split into
 * licenses and registries. In Loaded, clicks are tracked in analytics and fire one-shot navigation
 * events, while Error reacts only to OnRetry.
 */
package com.syverix.credentialing.licensure.info

import androidx.lifecycle.viewModelScope
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.analytics.usecase.SendOnboardingActionAnalyticsEventUseCase
import com.syverix.coreui.vm.launch as runInViewModel
import com.syverix.credentialing.domain.model.licensure.LicensureInfo
import com.syverix.credentialing.domain.model.licensure.LicensureType
import com.syverix.credentialing.domain.usecase.licensure.GetLicensuresUseCase
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.uiToolkit.arch.MviViewModel
import com.syverix.uiToolkit.arch.SingleLiveEvent
import com.syverix.uiToolkit.arch.call as emit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import timber.log.Timber

class LicensureInfoViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsManager: AnalyticsManager,
    private val sendOnboardingActionAnalyticsEventUseCase: SendOnboardingActionAnalyticsEventUseCase,
    private val getLicensuresUseCase: GetLicensuresUseCase,
) : MviViewModel<LicensureInfoContract.State, LicensureInfoContract.Event>(
    LicensureInfoContract.State.Loading, dispatcherProvider.main(), dispatcherProvider.default()
) {

    /**
     * Carries the id of the tapped license.
     */
    val openChild = SingleLiveEvent<String>()
    val openNew = SingleLiveEvent<Unit>()
    val openHelp = SingleLiveEvent<Unit>()

    private fun trackOnboardingEvent() {
        // Runs on its own without blocking reduce, and the handler only logs a failed analytics
        // send as a warning.
        viewModelScope.launch(
            dispatcherProvider.io() + CoroutineExceptionHandler { _, exception ->
                Timber.w(exception)
            }
        ) {
            sendOnboardingActionAnalyticsEventUseCase(AnalyticsEvent.OnboardingAction.OnboardingActionEventType.Licence)
        }
    }

    override fun reduce(
        state: LicensureInfoContract.State,
        event: LicensureInfoContract.Event
    ): LicensureInfoContract.State {
        return when (state) {
            // Click events are ignored until data has loaded.
            LicensureInfoContract.State.Loading -> when (event) {
                is LicensureInfoContract.Event.OnInit -> state.also {
                    getLicensures()
                }
                is InternalEvent.OnDataLoadError -> LicensureInfoContract.State.Error
                is InternalEvent.OnDataLoaded -> event.toLoadedState().also {
                    // The onboarding event is sent only on the first load from Loading, because
                    // reloads handled in Loaded skip it.
                    trackOnboardingEvent()
                }
                else -> state
            }

            LicensureInfoContract.State.Error -> when (event) {
                is LicensureInfoContract.Event.OnRetry -> {
                    // OnInit is queued instead of calling getLicensures directly, so the fetch
                    // starts when that event is reduced against the Loading state returned here.
                    sendEvent(LicensureInfoContract.Event.OnInit)
                    LicensureInfoContract.State.Loading
                }
                else -> state
            }
            is LicensureInfoContract.State.Loaded -> when (event) {
                is LicensureInfoContract.Event.OnInit -> state.also {
                    getLicensures()
                }
                is InternalEvent.OnDataLoadError -> LicensureInfoContract.State.Error
                is InternalEvent.OnDataLoaded -> event.toLoadedState()
                is LicensureInfoContract.Event.OnLicenseClick -> state.also {
                    analyticsManager.track(AnalyticsEvent.Credentialing.ProfileLicensureDetailsTapped)
                    openChild.postValue(event.license.id)
                }
                LicensureInfoContract.Event.OnAddLicenseClick -> state.also {
                    analyticsManager.track(AnalyticsEvent.Credentialing.ProfileLicensureAddLicenseButtonTapped)
                    openNew.emit()
                }
                LicensureInfoContract.Event.OnHelpClick -> state.also {
                    analyticsManager.track(AnalyticsEvent.Credentialing.LicensureHelpTapped)
                    openHelp.emit()
                }
                else -> state
            }
        }
    }

    /**
     * For items of type license, atp and registry, licenses gets the first two and registries the
     * third, while items of any other type appear in neither list.
     */
    fun InternalEvent.OnDataLoaded.toLoadedState(): LicensureInfoContract.State {
        return LicensureInfoContract.State.Loaded(
            licenses = data.filter {
                when (it.type) {
                    LicensureType.license, LicensureType.atp -> true
                    else -> false
                }
            },
            registries = data.filter { it.type == LicensureType.registry },
        )
    }

    /**
     * Any Exception from the use case becomes OnDataLoadError after it is tracked and logged, so a
     * failure reaches reduce as an event and does not propagate.
     */
    fun getLicensures() {
        runInViewModel(dispatcherProvider.io()) {
            try {
                sendEvent(InternalEvent.OnDataLoaded(getLicensuresUseCase()))
            } catch (error: Exception) {
                analyticsManager.track(AnalyticsEvent.Credentialing.ProfileLicensureErrorsTriggered)
                Timber.e(error, "Error loading licensure")
                sendEvent(InternalEvent.OnDataLoadError(error))
            }
        }
    }

    /**
     * Sent only by getLicensures, so the data always reaches state through reduce.
     */
    sealed class InternalEvent : LicensureInfoContract.Event.Internal() {
        data class OnDataLoaded(val data: List<LicensureInfo>) : InternalEvent()
        data class OnDataLoadError(val cause: Throwable) : InternalEvent()
    }
}
