/*
 * Navigation arguments of the identity check, read from a Bundle by fromBundle.
 */
package com.syverix.identity.verify

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the identity check: the route handed back on success. */
data class VerifyIdentityFragmentArgs(val route: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyIdentityFragmentArgs {
            // Sets the class loader on the bundle before any value is read from it.
            bundle.setClassLoader(VerifyIdentityFragmentArgs::class.java.classLoader)
            // A missing route throws IllegalArgumentException through requireNotNull.
            val route = requireNotNull(bundle.getString("route")) { "Required argument \"route\" is missing" }
            return VerifyIdentityFragmentArgs(route)
        }
    }
}
