/*
 * Holds the highlights sheet's state. Loading starts on creation and again on each retry, and the
 * cached account decides whether a search runs at all. Results, empty cases and failures all end
 * up in one StateFlow that the sheet collects.
 */
package com.syverix.explore.ui.highlights

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syverix.coredata.repository.account.AccountCache
import com.syverix.coredomain.model.profile.ProviderAccount
import com.syverix.coredomain.model.shift.DatedShiftCollection
import com.syverix.experimentation.domain.Experimentation
import com.syverix.experimentation.domain.FeatureFlag
import com.syverix.explore.data.repository.ShiftHighlightsRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/** The highlights sheet: the highlighted shifts of the sheet's search, grouped by day, or why there are none. */
class ShiftHighlightsViewModel(
    val args: ShiftHighlightsFragmentArgs,
    private val accountCache: AccountCache,
    private val shiftHighlightsRepository: ShiftHighlightsRepository,
    private val experimentation: Experimentation,
) : ViewModel() {

    /**
     * Loading and Error cover the request. The three Empty states name why nothing is shown: no
     * highlighted shifts, an account that is not a provider, or no account.
     */
    sealed interface State {
        data object Loading : State
        data object Error : State
        data object EmptyGoFast : State
        data object EmptyNonProvider : State
        data object EmptySignedOut : State
        data class HighlightedShifts(val shiftCollections: List<DatedShiftCollection>) : State
    }

    private val _state = MutableStateFlow<State>(State.Loading)
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * Read from experimentation on every access, not cached.
     */
    val totalApproxEarningsEnabled: Boolean
        get() = experimentation.isFeatureEnabled(FeatureFlag.TOTAL_APPROX_EARNINGS)

    init {
        loadShiftHighlights()
    }

    /** Only a signed-in provider's highlights are searched; days without shifts are left out. */
    fun loadShiftHighlights() {
        // Signed-out and non-provider cases set their state at once and make no request.
        when (accountCache.account) {
            null -> _state.value = State.EmptySignedOut
            !is ProviderAccount -> _state.value = State.EmptyNonProvider
            else -> {
                // Set before launching, so a retry from Error shows the loader again.
                _state.value = State.Loading
                viewModelScope.launch {
                    _state.value = try {
                        // Days whose shift list is empty are dropped. For example, three days with
                        // shifts on only one give HighlightedShifts with that one day; if no day
                        // remains, the state is EmptyGoFast.
                        val days = shiftHighlightsRepository.getShiftHighlights(args.shiftsSearchRequest).filter { it.shifts.isNotEmpty() }
                        if (days.isEmpty()) State.EmptyGoFast else State.HighlightedShifts(days)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        Timber.e(e, "Shift highlights failed to load")
                        State.Error
                    }
                }
            }
        }
    }

    /**
     * The single method the sheet's creation callback calls to pass the navigation args in.
     */
    fun interface Factory {
        fun create(args: ShiftHighlightsFragmentArgs): ShiftHighlightsViewModel
    }
}
