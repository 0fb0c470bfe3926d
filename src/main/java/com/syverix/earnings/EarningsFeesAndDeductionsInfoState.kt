/*
 * Models the fees-and-deductions info as not yet requested, loading, or loaded with its text.
 */
package com.syverix.earnings

sealed class EarningsFeesAndDeductionsInfoState {
  object Initial : EarningsFeesAndDeductionsInfoState()

  object Loading : EarningsFeesAndDeductionsInfoState()

  data class Loaded(
    val content: String,
  ) : EarningsFeesAndDeductionsInfoState()
}
