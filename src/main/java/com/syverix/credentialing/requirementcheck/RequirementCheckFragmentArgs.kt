/*
 * Holds the one required navigation argument, the credential type, and converts it to and from a
 * Bundle under the "type" key. toBundle writes the value as Parcelable or Serializable, depending
 * on which interface the type implements. fromBundle reads the same key back and throws on a
 * missing, null or unsupported value.
 */
package com.syverix.credentialing.requirementcheck

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.syverix.coredomain.model.credentials.RequirementCheckCredentialType
import java.io.Serializable

data class RequirementCheckFragmentArgs(
    val type: RequirementCheckCredentialType
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable; an enum is Serializable and takes the second branch.
        when {
            Parcelable::class.java.isAssignableFrom(RequirementCheckCredentialType::class.java) ->
                putParcelable("type", type as Parcelable)
            Serializable::class.java.isAssignableFrom(RequirementCheckCredentialType::class.java) ->
                putSerializable("type", type as Serializable)
            else -> throw UnsupportedOperationException(
                RequirementCheckCredentialType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RequirementCheckFragmentArgs {
            // Uses this module's class loader so Parcelable values of its classes can be
            // unmarshalled from the bundle.
            bundle.classLoader = RequirementCheckFragmentArgs::class.java.classLoader
            val type : RequirementCheckCredentialType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(RequirementCheckCredentialType::class.java) ||
                    Serializable::class.java.isAssignableFrom(RequirementCheckCredentialType::class.java)) {
                    // The cast is to a nullable type, so a stored null reaches the explicit check
                    // below instead of failing in the cast.
                    type = bundle.get("type") as RequirementCheckCredentialType?
                } else {
                    throw UnsupportedOperationException(RequirementCheckCredentialType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
              // The argument has no default, so an absent key is an error rather than a fallback.
              throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            // Each other path throws, so type is known non-null here.
            return RequirementCheckFragmentArgs(type)
        }
    }
}
