/*
 * Carries the required PropertyCredentialType argument in a Bundle under the key "type". The type
 * is an enum and so Serializable but not Parcelable, so toBundle always takes the putSerializable
 * branch and fromBundle always reads the value back by a cast. The UnsupportedOperationException
 * branches are never reached for this type.
 */
package com.syverix.credentialing.propertycredential

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.syverix.credentialing.domain.model.property.PropertyCredentialType
import java.io.Serializable

data class AddPropertyCredentialFragmentArgs(
    val type: PropertyCredentialType,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first; an enum fails this test, so the Serializable branch below
        // writes the value.
        if (Parcelable::class.java.isAssignableFrom(PropertyCredentialType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PropertyCredentialType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(PropertyCredentialType::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddPropertyCredentialFragmentArgs {
            bundle.classLoader = AddPropertyCredentialFragmentArgs::class.java.classLoader
            // Assigned in exactly one branch; every other path throws before the return.
            val __type : PropertyCredentialType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(PropertyCredentialType::class.java) ||
                    Serializable::class.java.isAssignableFrom(PropertyCredentialType::class.java)) {
                    // bundle.get returns the stored object, and the cast throws ClassCastException
                    // if the key holds a value of another type.
                    __type = bundle.get("type") as PropertyCredentialType?
                } else {
                    throw UnsupportedOperationException(PropertyCredentialType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with a null value is rejected just like a missing key.
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return AddPropertyCredentialFragmentArgs(__type)
        }
    }
}
