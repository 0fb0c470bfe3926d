/*
 * Holds the update form's required navigation argument and rebuilds it from a Bundle, throwing
 * IllegalArgumentException for a missing key or a null value.
 */
package com.syverix.credentialing.licensure.form.update

import android.os.Bundle
import androidx.navigation.NavArgs

data class LicensureUpdateFormFragmentArgs(
    val licensureId: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LicensureUpdateFormFragmentArgs {
            // Sets the class loader before any read so the Bundle unpacks with this class's
            // loader.
            bundle.classLoader = LicensureUpdateFormFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("licensureId")) {
                throw IllegalArgumentException("Required argument \"licensureId\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null fails here, separately from the absent-key case
            // above.
            val licensureId = bundle.getString("licensureId")
                ?: throw IllegalArgumentException("Argument \"licensureId\" is marked as non-null but was passed a null value.")
            return LicensureUpdateFormFragmentArgs(licensureId)
        }
    }
}
