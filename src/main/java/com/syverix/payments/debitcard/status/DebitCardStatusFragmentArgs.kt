/*
 * Navigation arguments of the status screen: the id of the card whose review it shows, written to
 * and read from a Bundle under "debitCardId".
 */
package com.syverix.payments.debitcard.status

import android.os.Bundle
import androidx.navigation.NavArgs

data class DebitCardStatusFragmentArgs(
    val debitCardId: String,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("debitCardId", debitCardId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DebitCardStatusFragmentArgs {
            bundle.classLoader = DebitCardStatusFragmentArgs::class.java.classLoader
            // A missing key and a key holding null fail with different messages, both as
            // IllegalArgumentException.
            if (!bundle.containsKey("debitCardId")) {
                throw IllegalArgumentException("Required argument \"debitCardId\" is missing and does not have an android:defaultValue")
            }
            val debitCardId = bundle.getString("debitCardId")
                ?: throw IllegalArgumentException("Argument \"debitCardId\" is marked as non-null but was passed a null value.")
            return DebitCardStatusFragmentArgs(debitCardId)
        }
    }
}
