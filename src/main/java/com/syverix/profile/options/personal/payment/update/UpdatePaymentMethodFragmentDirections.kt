/*
 * Provides the navigation action to the direct deposit screen. It carries no arguments, and the
 * class cannot be instantiated.
 */
package com.syverix.profile.options.personal.payment.update

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.syverix.profile.R

class UpdatePaymentMethodFragmentDirections private constructor() {
  companion object {
    fun toUpdateDirectDepositFragment(): NavDirections = ActionOnlyNavDirections(R.id.openUpdateDirectDepositFragment)
  }
}
