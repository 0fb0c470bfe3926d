/*
 * Loads a shift-based earnings list and fees-and-deductions text into an MVI state, and raises
 * one-shot navigation signals. User actions come in as events; reduce returns the next state and
 * may launch IO coroutines or post navigation. Those coroutines feed their results back through
 * sendEvent as internal events, which reduce folds into the state. The fees text follows a
 * three-step cycle: Initial, Loading, Loaded. A failed download drops it back to Initial, so the
 * next tap tries again.
 */
package com.syverix.earnings

import androidx.lifecycle.viewModelScope
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.earnings.EarningsShiftsContract.Event
import com.syverix.earnings.EarningsShiftsContract.State
import com.syverix.earnings.domain.model.Earning
import com.syverix.earnings.domain.model.EarningsRequest
import com.syverix.earnings.domain.repository.EarningsRepository
import com.syverix.earnings.domain.usecase.GetFeesAndDeductionsInfoUseCase
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.toast.ToastBroadcastSource
import com.syverix.uiToolkit.arch.MviViewModel
import com.syverix.uiToolkit.arch.SingleLiveEvent
import com.syverix.uiToolkit.arch.call
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts with loading set to true, so the screen shows progress until the first earnings result
 * arrives.
 */
class EarningsShiftsViewModel(
    private val earningsRepository: EarningsRepository,
    private val getFeesAndDeductionsInfoUseCase: GetFeesAndDeductionsInfoUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val toastBroadcastSource: ToastBroadcastSource,
    private val analyticsManager: AnalyticsManager,
) : MviViewModel<State, Event>(
    State(
        loading = true,
    ),
    dispatcherProvider.main(),
    dispatcherProvider.io(),
) {
    /**
     * Carries the fees-and-deductions text itself. It is posted both after a fresh download and
     * when the text is already cached in state.
     */
    val navigateToFeesAndDeductionsInfo = SingleLiveEvent<String>()

    val navigateToShiftDetails = SingleLiveEvent<String>()

    val navigateBack = SingleLiveEvent<Unit>()

    /**
     * Runs the repository call on the IO dispatcher, then sends the list back as OnEarningsLoaded
     * rather than touching state directly. No exception handler is attached here.
     */
    fun fetchEarnings(startDate: String): Job =
        viewModelScope.launch(dispatcherProvider.io()) {
            val earnings =
                earningsRepository.getEarnings(
                    request = EarningsRequest(startDate.toString()),
                )

            sendEvent(InternalEvent.OnEarningsLoaded(earnings))
        }

    override fun reduce(
        previousState: State,
        event: Event,
    ): State =
        when (event) {
            is Event.OnFetchEarnings ->
                previousState.apply {
                    // apply returns previousState unchanged. The fetch is only a side effect, and
                    // its result arrives later through OnEarningsLoaded.
                    fetchEarnings(event.startDate)
                }

            // Empties the list and collapses any expanded row, and shows loading again until the
            // next fetch completes.
            Event.OnClear -> previousState.copy(loading = true, earnings = null, expandedEarningId = null)
            is Event.OnSetExpandedEarningId -> {
                val earningId = event.earningId
                // Expanding or collapsing a row also clears the loading flag.
                previousState.copy(loading = false, expandedEarningId = earningId)
            }

            is Event.OnViewShiftClicked -> {
                val shiftId = event.shiftId
                // postValue delivers the id later on the main thread, so the state stays
                // unchanged.
                navigateToShiftDetails.postValue(shiftId)
                previousState
            }

            Event.OnFeeAndDeductionsInfoClicked -> {
                reduceFeesAndDeductionsInfoClick(previousState)
            }

            Event.OnBackClicked -> {
                navigateBack.call()
                previousState
            }

            is InternalEvent.OnEarningsLoaded -> {
                previousState.copy(
                    loading = false,
                    earnings = event.earnings,
                )
            }

            is InternalEvent.OnFeesAndDeductionInfoLoaded -> {
                // Caching the content means later taps navigate immediately without downloading it
                // again.
                previousState.copy(
                    feesAndDeductionsInfoState =
                        EarningsFeesAndDeductionsInfoState.Loaded(
                            content = event.content,
                        ),
                )
            }

            is InternalEvent.OnFeesAndDeductionInfoDownloadError -> {
                // Returning to Initial makes the next tap start a new download.
                previousState.copy(
                    feesAndDeductionsInfoState = EarningsFeesAndDeductionsInfoState.Initial,
                )
            }

            is Event.Internal -> previousState
        }

    /**
     * Records the tap before checking state. For example, a first tap moves Initial to Loading and
     * starts the download. A second tap during the download changes nothing. A tap after Loaded
     * navigates with the stored text.
     */
    fun reduceFeesAndDeductionsInfoClick(previousState: State): State {
        analyticsManager.track(
            AnalyticsEvent.Earnings.EarningsDeductionsAndFeesTooltipTapped,
        )

        return when (previousState.feesAndDeductionsInfoState) {
            EarningsFeesAndDeductionsInfoState.Initial -> {
                fetchFeesAndDeductionsInfo()
                previousState.copy(
                    loading = false,
                    feesAndDeductionsInfoState = EarningsFeesAndDeductionsInfoState.Loading,
                )
            }
            EarningsFeesAndDeductionsInfoState.Loading -> {
                val currentState = previousState.copy(loading = false)
                currentState
            }
            is EarningsFeesAndDeductionsInfoState.Loaded -> {
                navigateToFeesAndDeductionsInfo.postValue(
                    (previousState.feesAndDeductionsInfoState as EarningsFeesAndDeductionsInfoState.Loaded).content,
                )

                previousState.copy(
                    loading = false,
                )
            }
        }
    }

    sealed class InternalEvent : Event.Internal() {
        data class OnEarningsLoaded(
            val earnings: List<Earning>,
        ) : InternalEvent()

        data class OnFeesAndDeductionInfoLoaded(
            val content: String,
        ) : InternalEvent()

        data class OnFeesAndDeductionInfoDownloadError(
            val throwable: Throwable,
        ) : InternalEvent()
    }

    /**
     * Catches failures from the fees download only. It reports the failure as an event and shows a
     * retry toast.
     */
    private val handler =
        CoroutineExceptionHandler { _, throwable ->
            sendEvent(InternalEvent.OnFeesAndDeductionInfoDownloadError(throwable))
            toastBroadcastSource.showError(R.string.unexpected_error_retry_message)
        }

    fun fetchFeesAndDeductionsInfo() {
        viewModelScope.launch(dispatcherProvider.io() + handler) {
            val content = getFeesAndDeductionsInfoUseCase.execute()
            sendEvent(InternalEvent.OnFeesAndDeductionInfoLoaded(content))

            // Navigates straight away after the first download, so the tap that started it still
            // opens the screen once the text arrives.
            navigateToFeesAndDeductionsInfo.postValue(content)
        }
    }
}
