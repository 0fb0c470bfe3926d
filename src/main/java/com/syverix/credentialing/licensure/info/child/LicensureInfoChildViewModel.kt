/*
 * Runs a licensure detail screen as a state machine. reduce maps each state and event to the next
 * state and runs side effects inside also blocks. OnInit in Loading calls load, which fetches on
 * the io dispatcher and sends OnLoaded or OnLoadFailed back through sendEvent, giving Loaded or
 * Error. From Error, OnRetry goes back to Loading and queues OnRetried, which reloads with the
 * kept id. In Loaded, clicks fire one-shot navigation signals and leave the state as it is.
 */
package com.syverix.credentialing.licensure.info.child

import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coreui.vm.launch
import com.syverix.credentialing.domain.model.licensure.LicensureInfo
import com.syverix.credentialing.domain.usecase.licensure.GetLicensureByIdUseCase
import com.syverix.credentialing.licensure.info.child.LicensureInfoChildContract.Event
import com.syverix.credentialing.licensure.info.child.LicensureInfoChildContract.State
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.uiToolkit.arch.MviViewModel
import com.syverix.uiToolkit.arch.SingleLiveEvent
import com.syverix.uiToolkit.arch.call as fire
import timber.log.Timber

class LicensureInfoChildViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsManager: AnalyticsManager,
    private val getLicensureByIdUseCase: GetLicensureByIdUseCase,
) : MviViewModel<State, Event>(
    initialState = State.Loading,
    dispatcherProvider.main(),
    dispatcherProvider.default()
) {

    /**
     * One-shot signals for the host to observe; reduce fires them only while the state is Loaded.
     */
    val openUpdate = SingleLiveEvent<Unit>()
    val openMultistate = SingleLiveEvent<Unit>()

    /**
     * Any event that does not fit the current state falls to else and keeps the state. For
     * example, an update click while Loading does nothing.
     */
    override fun reduce(state: State, event: Event): State = when (state) {
        // OnInit and OnRetried both start a load here. A retry from Error switches to Loading
        // before OnRetried arrives, so this branch handles the reload.
        State.Loading -> when (event) {
            is Event.OnInit -> state.also { load(event.id) }
            is InternalEvent.OnRetried -> state.also { load(event.id) }
            is InternalEvent.OnLoadFailed -> State.Error(event.id)
            is InternalEvent.OnLoaded -> State.Loaded(event.license)
            else -> state
        }
        is State.Error -> when (event) {
            is Event.OnRetry -> State.Loading
                .also { sendEvent(InternalEvent.OnRetried(state.id)) }
            else -> state
        }
        is State.Loaded -> state.also {
            // Loaded always returns itself; these branches only trigger side effects.
            when (event) {
                Event.OnUpdateClick -> {
                    openUpdate.fire()
                    // Analytics is tracked only for the update tap, after the signal fires.
                    analyticsManager.track(AnalyticsEvent.Credentialing.ProfileLicensureUpdateButtonTapped)
                }
                Event.OnJurisdictionClick -> openMultistate.fire()
                else -> Unit
            }
        }
    }

    fun load(id: String) {
        // The result comes back as an event rather than a direct state change, so every state
        // change still goes through reduce.
        launch(dispatcherProvider.io()) {
            try {
                val license = getLicensureByIdUseCase.execute(id)
                sendEvent(InternalEvent.OnLoaded(license))
            } catch (exception: Exception) {
                // Any exception is tracked, logged and turned into OnLoadFailed with the same id,
                // so Error can retry that licensure.
                analyticsManager.track(AnalyticsEvent.Credentialing.ProfileLicensureErrorsTriggered)
                Timber.e(exception, "Error loading licensure info")
                sendEvent(InternalEvent.OnLoadFailed(id, exception))
            }
        }
    }

    // Events raised by the view model itself while loading the licensure
    sealed class InternalEvent : Event.Internal() {
        data class OnLoaded(val license: LicensureInfo) : InternalEvent()
        /**
         * reduce reads only id from this event; cause is carried along but not used there.
         */
        data class OnLoadFailed(val id: String, val cause: Throwable) : InternalEvent()
        data class OnRetried(val id: String) : InternalEvent()
    }
}
