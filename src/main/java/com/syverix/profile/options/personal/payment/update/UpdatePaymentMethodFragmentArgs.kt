/*
 * Holds the optional payment method passed to the update screen and converts it to and from a
 * Bundle under the "paymentMethod" key. toBundle stores it as Parcelable or Serializable depending
 * on which interface PaymentMethod implements. fromBundle reads it back and yields null when the
 * key is absent.
 */
package com.syverix.profile.options.personal.payment.update

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.syverix.coredomain.model.profile.PaymentMethod
import java.io.Serializable

data class UpdatePaymentMethodFragmentArgs(
  val paymentMethod: PaymentMethod? = null
) : NavArgs {
 
  fun toBundle(): Bundle {
    val result = Bundle()
    // If PaymentMethod implements neither interface, nothing is written, and fromBundle then
    // returns null.
    if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
      result.putParcelable("paymentMethod", this.paymentMethod as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
      result.putSerializable("paymentMethod", this.paymentMethod as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): UpdatePaymentMethodFragmentArgs {
      // Sets the class loader so that app-defined Parcelable types can be read back.
      bundle.classLoader = UpdatePaymentMethodFragmentArgs::class.java.classLoader
      val __paymentMethod : PaymentMethod?
      if (bundle.containsKey("paymentMethod")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
          __paymentMethod = bundle.get("paymentMethod") as PaymentMethod?
        } else {
          // Reached only when the key is present but the type implements neither interface.
          throw UnsupportedOperationException(PaymentMethod::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __paymentMethod = null
      }
      return UpdatePaymentMethodFragmentArgs(__paymentMethod)
    }
  }
}
