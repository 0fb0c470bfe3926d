/*
 * Carries the optional oaiStartedAt navigation argument and rebuilds it from a Bundle, yielding
 * null when the key is absent.
 */
package com.syverix.credentialing.oai.accept

import android.os.Bundle
import androidx.navigation.NavArgs

data class AcceptOAICoverageFragmentArgs(
    val oaiStartedAt: String? = null
    ) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AcceptOAICoverageFragmentArgs {
            bundle.classLoader = AcceptOAICoverageFragmentArgs::class.java.classLoader
            val __oaiStartedAt : String?
            if (bundle.containsKey("oaiStartedAt")) {
                __oaiStartedAt = bundle.getString("oaiStartedAt")
            } else {
                __oaiStartedAt = null
            }
            return AcceptOAICoverageFragmentArgs(
                    oaiStartedAt = __oaiStartedAt
                    )
        }
    }
}
