/*
 * Holds the single navigation argument, currentZip, and rebuilds it from a Bundle. An absent key
 * gives an empty zip, and a key present with a null value throws.
 */
package com.syverix.profile.registration.homebase.confirm

import android.os.Bundle
import androidx.navigation.NavArgs

public data class HomeBaseConfirmationFragmentArgs(
    public val currentZip: String = ""
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): HomeBaseConfirmationFragmentArgs {
            // Points the bundle at this class's class loader before any value is read from it.
            bundle.classLoader = HomeBaseConfirmationFragmentArgs::class.java.classLoader
            val __currentZip : String?
            if (bundle.containsKey("currentZip")) {
                __currentZip = bundle.getString("currentZip")
                // A key that is present but maps to null is rejected rather than replaced by the
                // default.
                if (__currentZip == null) {
                    throw IllegalArgumentException("Argument \"currentZip\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key falls back to the same empty default as the constructor parameter.
                __currentZip = ""
            }
            return HomeBaseConfirmationFragmentArgs(__currentZip)
        }
    }
}
