/*
 * Carries the shift into the wizard as a Serializable under the key "shift"; toBundle and
 * fromBundle must use the same key.
 */
package com.syverix.invoicing

import android.os.Bundle
import androidx.navigation.NavArgs
import com.syverix.coredomain.model.shift.Shift

data class DigitalInvoiceFragmentArgs(
    val shift: Shift,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putSerializable("shift", shift) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DigitalInvoiceFragmentArgs {
            bundle.classLoader = DigitalInvoiceFragmentArgs::class.java.classLoader
            // A missing value and a value that is not a Shift both end in the same
            // IllegalArgumentException.
            @Suppress("DEPRECATION")
            val shift = bundle.getSerializable("shift") as? Shift
                ?: throw IllegalArgumentException("Required argument \"shift\" is missing and does not have an android:defaultValue")
            return DigitalInvoiceFragmentArgs(shift)
        }
    }
}
