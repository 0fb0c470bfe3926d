/*
 * Runs the W9 form screen: it loads the list of available states and records an onboarding
 * analytics event, then submits the filled form and loads street address suggestions from typed
 * text or from coordinates. Every state change goes through the injected reducer, which gets this
 * view model back as its host so that it can start loads, submits, link openings and searches.
 * Background work runs on the io dispatcher and reports back by sending contract events. Results
 * that are not state, such as links, navigation and the location request, go out through
 * single-shot events.
 */
package com.syverix.credentialing.w9

import androidx.lifecycle.viewModelScope
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.analytics.usecase.SendOnboardingActionAnalyticsEventUseCase
import com.syverix.coredomain.coroutines.debounce
import com.syverix.coredomain.model.credentials.RequirementCheckCredentialType
import com.syverix.coredomain.model.misc.Coordinates
import com.syverix.coredomain.usecase.misc.GetAvailableStatesUseCase
import com.syverix.coredomain.usecase.suggestions.GetStreetAddressNearbySuggestionsUseCase
import com.syverix.coredomain.usecase.suggestions.GetStreetAddressSuggestionsUseCase
import com.syverix.coreui.vm.launchSafely
import com.syverix.credentialing.R
import com.syverix.credentialing.domain.model.w9.W9Data
import com.syverix.credentialing.domain.usecase.misc.UpdateW9DataUseCase
import com.syverix.credentialing.w9.reducer.W9FormReducer
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.toast.ToastBroadcastSource
import com.syverix.uiToolkit.arch.MviViewModel
import com.syverix.uiToolkit.arch.SingleLiveEvent
import com.syverix.uiToolkit.arch.call as clear
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
internal class W9FormViewModel @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val toastBroadcastSource: ToastBroadcastSource,
    private val getStreetAddressSuggestionsUseCase: GetStreetAddressSuggestionsUseCase,
    private val getStreetAddressNearbySuggestionsUseCase: GetStreetAddressNearbySuggestionsUseCase,
    private val w9FormReducer: W9FormReducer,
    private val analyticsManager: AnalyticsManager,
    private val sendOnboardingActionAnalyticsEventUseCase: SendOnboardingActionAnalyticsEventUseCase,
    private val getAvailableStatesUseCase: GetAvailableStatesUseCase,
    private val updateW9DataUseCase: UpdateW9DataUseCase,
) : MviViewModel<W9FormContract.State, W9FormContract.Event>(
    initialState = W9FormContract.State.Loading,
    dispatcherProvider.main(),
    dispatcherProvider.default()
), W9ViewModelHost {

    /**
     * Written from io coroutines with postValue, so each emission lands on the main thread later
     * rather than at once.
     */
    val openLink = SingleLiveEvent<String>()
    val navigateToResult = SingleLiveEvent<RequirementCheckCredentialType>()
    val getLocation = SingleLiveEvent<Unit>()

    /**
     * Hands itself to the reducer as the host, so an event can trigger side effects that later
     * come back as further events.
     */
    override fun reduce(
        state: W9FormContract.State,
        event: W9FormContract.Event
    ): W9FormContract.State = w9FormReducer.reduceState(state, event, this)

    /**
     * Each typed street string goes through debounce on the io dispatcher. Suggestions come back
     * as OnAddressSuggestionsLoaded for the reducer to fold into state.
     */
    override val streetSearchJob = debounce<String>(viewModelScope,
        dispatcherProvider.io()
    ) { streetAddress ->
        val addressSuggestions = getStreetAddressSuggestionsUseCase.execute(streetAddress)
        sendEvent(W9FormContract.Event.OnAddressSuggestionsLoaded(addressSuggestions))
    }

    /**
     * Private and reached only through requestLocationSuggestions with non-null coordinates. It
     * sends the same result event as the street search.
     */
    private val locationSearchJob = debounce<Coordinates>(viewModelScope,
        dispatcherProvider.io()
    ) { coordinates ->
        val addressSuggestions = getStreetAddressNearbySuggestionsUseCase.execute(coordinates)
        sendEvent(W9FormContract.Event.OnAddressSuggestionsLoaded(addressSuggestions))
    }

    init {
        // Runs at construction, so the screen leaves the Loading state only after OnLoaded or
        // OnLoadError arrives.
        onLoadData()
    }

    private fun trackOnboardingEvent() {
        // Analytics failures are only logged. Because this is a separate launch, they never reach
        // the catch in onLoadData.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.w(throwable)
        }
        viewModelScope.launch(
            dispatcherProvider.io() + exceptionHandler
        ) {
            sendOnboardingActionAnalyticsEventUseCase(
                AnalyticsEvent.OnboardingAction.OnboardingActionEventType.W9
            )
        }
    }

    override fun onLoadData() {
        launchSafely(
            dispatcherProvider.io()
        ) {
            try {
                val result = getAvailableStatesUseCase.execute()

                // Tracking starts only after the states load succeeds and is not awaited, so
                // OnLoaded is sent without waiting for analytics.
                trackOnboardingEvent()

                sendEvent(W9FormContract.Event.OnLoaded(result))
            } catch (e: Exception) {
                sendEvent(W9FormContract.Event.OnLoadError(e))
            }
        }
    }

    override fun openLink(string: String) {
        openLink.postValue(string)
    }

    override fun submitForm(formData: W9Data) {
        launchSafely(
            dispatcherProvider.io()
        ) {
            try {
                // Tracking, the success toast and navigation run only if the update returns
                // normally. Any exception in this block shows the error toast and sends
                // OnSubmitError.
                updateW9DataUseCase.updateW9Data(formData)

                analyticsManager.track(AnalyticsEvent.Credentialing.ProfileW9Submitted)
                toastBroadcastSource.showSuccess(R.string.w9_success_message)

                navigateToResult.postValue(RequirementCheckCredentialType.W9)
            } catch (e: Exception) {
                toastBroadcastSource.showError(R.string.unexpected_error_retry_message_short)
                sendEvent(W9FormContract.Event.OnSubmitError(e))
            }

        }
    }

    // Without coordinates, falls back to an empty street search
    override fun requestLocationSuggestions(coordinates: Coordinates?) {
        if (coordinates != null)
            locationSearchJob(coordinates)
        else
            streetSearchJob("")
    }

    override fun clearLocation() {
        // clear is the uiToolkit call function imported under another name.
        getLocation.clear()
    }
}
