/*
 * Builds navigation directions for the two destinations reached from the payment-method screen.
 * The mailing-address action carries one Int argument in a Bundle. The direct-deposit action
 * carries none.
 */
package com.syverix.profile.options.personal.payment.choosemethod

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.syverix.profile.R

class ChoosePaymentMethodFragmentDirections {
  public data class OpenPaymentMailingAddress(
    public val explanatoryTextId: Int,
  ) : NavDirections {
    override val actionId: Int = R.id.openPaymentMailingAddress

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key must match the argument name the mailing-address destination reads. A new Bundle
        // is built on every read.
        result.putInt("explanatoryTextId", this.explanatoryTextId)
        return result
      }
  }

  companion object {
    /**
     * Action-only directions have an empty argument bundle.
     */
    public fun directDepositAction(): NavDirections =
        ActionOnlyNavDirections(R.id.openPaymentDirectDeposit)

    public fun mailingAddressAction(explanatoryTextId: Int): NavDirections =
        OpenPaymentMailingAddress(explanatoryTextId)
  }
}
