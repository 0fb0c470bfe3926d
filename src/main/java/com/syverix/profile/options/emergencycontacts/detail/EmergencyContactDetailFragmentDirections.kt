/*
 * Builds the navigation request from the contact detail screen to the edit screen. The contact id
 * is stored under the same key that the args class reads back.
 */
package com.syverix.profile.options.emergencycontacts.detail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.syverix.profile.R

class EmergencyContactDetailFragmentDirections private constructor() {
    data class OpenEditEmergencyContactFragment(
        private val emergencyContactId: String
    ) : NavDirections {
        override val actionId: Int = R.id.openEditEmergencyContactFragment

        /**
         * A new Bundle is built on every access, so no caller shares a mutable instance.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("emergencyContactId", this.emergencyContactId)
            return result
        }
    }

    companion object {
        fun openEditEmergencyContact(emergencyContactId: String): NavDirections =
            OpenEditEmergencyContactFragment(emergencyContactId)
    }
}
