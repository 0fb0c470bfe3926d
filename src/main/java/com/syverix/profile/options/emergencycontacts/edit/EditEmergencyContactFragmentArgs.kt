/*
 * Builds the edit screen's navigation arguments from a Bundle, and requires a non-null
 * emergencyContactId string.
 */
package com.syverix.profile.options.emergencycontacts.edit

import android.os.Bundle
import androidx.navigation.NavArgs

internal data class EditEmergencyContactFragmentArgs(
    val emergencyContactId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditEmergencyContactFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = EditEmergencyContactFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("emergencyContactId")) {
                throw IllegalArgumentException("Required argument \"emergencyContactId\" is missing and does not have an android:defaultValue")
            }
            // getString returns null when the key maps to null or to a non-String value, so this
            // throws a different error than the missing-key check above.
            val emergencyContactId = bundle.getString("emergencyContactId")
                ?: throw IllegalArgumentException("Argument \"emergencyContactId\" is marked as non-null but was passed a null value.")
            return EditEmergencyContactFragmentArgs(emergencyContactId)
        }
    }
}
