/*
 * Pairs an immutable state, holding a loading flag, a nullable earnings list, the expanded earning
 * id and the fees info state, with the set of events that can act on it.
 */
package com.syverix.earnings

import com.syverix.earnings.domain.model.Earning

interface EarningsShiftsContract {
  data class State(
    val loading: Boolean = false,
    val earnings: List<Earning>? = null,
    val expandedEarningId: String? = null,
    val feesAndDeductionsInfoState: EarningsFeesAndDeductionsInfoState = EarningsFeesAndDeductionsInfoState.Initial,
  ) {
    /**
     * True only while the info state is Loading, so Initial and Loaded both read false.
     */
    val feesAndDeductionsInfoLoading: Boolean
      get() = feesAndDeductionsInfoState is EarningsFeesAndDeductionsInfoState.Loading
  }

  sealed class Event {
    abstract class Internal : Event()

    object OnBackClicked : Event()

    data class OnSetExpandedEarningId(val earningId: String?) : Event()

    data class OnViewShiftClicked(val shiftId: String) : Event()

    data class OnFetchEarnings(val startDate: String) : Event()

    object OnFeeAndDeductionsInfoClicked : Event()

    object OnClear : Event()
  }
}
