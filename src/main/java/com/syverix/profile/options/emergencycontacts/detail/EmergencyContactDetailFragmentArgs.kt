/*
 * Rebuilds the detail screen's navigation argument from a Bundle. The result is one required
 * contact id that is never null, and a bad Bundle fails at once.
 */
package com.syverix.profile.options.emergencycontacts.detail

import android.os.Bundle
import androidx.navigation.NavArgs

data class EmergencyContactDetailFragmentArgs(
    val emergencyContactId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmergencyContactDetailFragmentArgs {
            // The class loader is set before any read. A present key holding null and a missing
            // key both throw IllegalArgumentException, so the constructor never receives null.
            bundle.setClassLoader(EmergencyContactDetailFragmentArgs::class.java.classLoader)
            val __emergencyContactId : String?
            if (bundle.containsKey("emergencyContactId")) {
                __emergencyContactId = bundle.getString("emergencyContactId")
                if (__emergencyContactId == null) {
                    throw IllegalArgumentException("Argument \"emergencyContactId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"emergencyContactId\" is missing and does not have an android:defaultValue")
            }
            return EmergencyContactDetailFragmentArgs(__emergencyContactId)
        }
    }
}
