package com.syverix.profile.options.emergencycontacts.detail

import android.os.Bundle
import com.syverix.profile.R
import p6.n_2

class EmergencyContactDetailFragmentDirections private constructor() {
    data class OpenEditEmergencyContactFragment(
        private val emergencyContactId: String
    ) : n_2 {
        override fun a(): Int = R.id.openEditEmergencyContactFragment

        override fun c(): Bundle {
            val result = Bundle()
            // Stored under the same key that the args class reads, so renaming either side breaks
            // the hand-off.
            result.putString("emergencyContactId", this.emergencyContactId)
            return result
        }
    }

    companion object {
        /**
         * The return type is the navigation interface, so callers depend only on the action id and
         * bundle.
         */
        fun openEditEmergencyContact(emergencyContactId: String): n_2 =
            OpenEditEmergencyContactFragment(emergencyContactId)
    }
}
