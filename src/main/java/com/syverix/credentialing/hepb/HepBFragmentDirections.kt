/*
 * Builds the navigation action to the requirement check screen and packs the credential type into
 * the argument Bundle under the key "type".
 */
package com.syverix.credentialing.hepb

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.syverix.coredomain.model.credentials.RequirementCheckCredentialType
import com.syverix.credentialing.R
import java.io.Serializable

class HepBFragmentDirections private constructor() {
    data class OpenRequirementCheckFragment(
        val type: RequirementCheckCredentialType
    ) : NavDirections {
        override val actionId: Int = R.id.openRequirementCheckFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The Bundle slot is chosen by checking the type's class at runtime, Parcelable
                // first and then Serializable. A type that is neither makes reading the arguments
                // throw UnsupportedOperationException, so the failure appears when navigation
                // reads the Bundle, not when the action is built.
                if (Parcelable::class.java.isAssignableFrom(RequirementCheckCredentialType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RequirementCheckCredentialType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    throw UnsupportedOperationException(RequirementCheckCredentialType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun openRequirementCheckFragment(type: RequirementCheckCredentialType):
                NavDirections = OpenRequirementCheckFragment(type)
    }
}
