/*
 * Runs an orientation-packet modal as an MVI reducer. UI and internal events are folded into
 * State, and one-shot effects (closing, opening a link, an error toast) go out through
 * SingleLiveEvent fields. Accepting a packet that is not yet accepted sets the request flags at
 * once. It then launches an IO coroutine that submits the packet, broadcasts a shift-detail
 * refresh and sends a success or error InternalEvent back into reduce. Accepting an already
 * accepted packet only tracks analytics and closes.
 */
package com.syverix.credentialing.shiftdetails

import androidx.lifecycle.viewModelScope
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coredomain.event.LocalEventBroadcastSource
import com.syverix.coredomain.model.shift.OrientationPacket
import com.syverix.coreui.event.DataEvent
import com.syverix.coreui.vm.ViewModelAssistedFactory
import com.syverix.credentialing.R
import com.syverix.credentialing.domain.repository.MiscCredentialsRepository
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.uiToolkit.arch.MviViewModel
import com.syverix.uiToolkit.arch.SingleLiveEvent
import com.syverix.uiToolkit.arch.call
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch

/**
 * The packet is supplied per screen through Factory. The main and default dispatchers are passed
 * to the MviViewModel base.
 */
class OrientationModalViewModel @AssistedInject constructor(
    @Assisted private val packet: OrientationPacket,
    private val dispatcherProvider: DispatcherProvider,
    private val miscCredentialsRepository: MiscCredentialsRepository,
    private val analyticsManager: AnalyticsManager,
    private val localEventBroadcastSource: LocalEventBroadcastSource,
) : MviViewModel<OrientationModalContract.State, OrientationModalContract.Event>(
    initialState = OrientationModalContract.State(packet),
    dispatcherProvider.main(),
    dispatcherProvider.default()
) {

    @AssistedFactory
    interface Factory : ViewModelAssistedFactory<OrientationModalViewModel, OrientationPacket>

    val navigateAway = SingleLiveEvent<Unit>()
    /**
     * Carries the clicked link taken from OnLinkClicked.
     */
    val openFile = SingleLiveEvent<String>()
    /**
     * Carries a string resource id, not text.
     */
    val displayErrorToast = SingleLiveEvent<Int>()

    override fun reduce(
        state: OrientationModalContract.State,
        event: OrientationModalContract.Event,
    ): OrientationModalContract.State {
        /**
         * Events that only trigger effects return the same state. Unmatched events fall to else
         * unchanged.
         */
        return when (event) {
            is OrientationModalContract.Event.OnLinkClicked -> {
                openFile.postValue(event.link)
                /* no new state */
                state
            }

            is OrientationModalContract.Event.OnAcceptClick -> when {
                // An already accepted packet only needs to close the modal
                state.packet.isAccepted() -> {
                    analyticsManager.track(AnalyticsEvent.ShiftDetail.OrientationDoneTapped)
                    navigateAway.call()
                    /* no new state */
                    state
                }

                else -> {
                    analyticsManager.track(AnalyticsEvent.ShiftDetail.OrientationConfirmTapped)
                    state.onAcceptClick()
                }
            }

            is InternalEvent.OnSuccessAccepting -> {
                navigateAway.call()
                /* no new state */
                state
            }

            is InternalEvent.OnErrorWhenAccepting -> {
                displayErrorToast.postValue(R.string.unexpected_error_retry_message)
                // Clearing both flags lets the user review and accept again after a failure.
                state.copy(
                    requestInProgress = false,
                    isReviewedChecked = false,
                )
            }

            else -> state
        }
    }

    /**
     * Returns the pending state before the coroutine finishes, so requestInProgress stays true
     * until an InternalEvent resets or closes it.
     */
    fun OrientationModalContract.State.onAcceptClick(): OrientationModalContract.State {
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                // The refresh broadcast runs only after a successful submit. An exception from
                // either call is reported as OnErrorWhenAccepting.
                miscCredentialsRepository.submitOrientationPacket(packet)
                localEventBroadcastSource.broadcast(DataEvent.REFRESH_SHIFT_DETAIL)
                sendEvent(InternalEvent.OnSuccessAccepting)
            } catch (e: Exception) {
                sendEvent(InternalEvent.OnErrorWhenAccepting(e))
            }
        }
        return copy(requestInProgress = true, isReviewedChecked = true)
    }

    /**
     * These events are sent only by the accept coroutine.
     */
    sealed class InternalEvent : OrientationModalContract.Event.Internal() {
        object OnSuccessAccepting : InternalEvent()
        data class OnErrorWhenAccepting(val cause: Exception) : InternalEvent()
    }
}
