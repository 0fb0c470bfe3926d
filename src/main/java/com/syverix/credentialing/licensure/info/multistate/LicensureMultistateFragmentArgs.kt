/*
 * Moves the required string id argument in and out of a Bundle under the key "id". fromBundle
 * rejects a missing key and a null value alike, each with an IllegalArgumentException.
 */
package com.syverix.credentialing.licensure.info.multistate

import android.os.Bundle
import androidx.navigation.NavArgs

data class LicensureMultistateFragmentArgs(
    val id: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("id", this.id)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LicensureMultistateFragmentArgs {
            // The bundle gets this class's loader before its values are read.
            bundle.classLoader = LicensureMultistateFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("id")) {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val id = bundle.getString("id")
                ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            return LicensureMultistateFragmentArgs(id)
        }
    }
}
