/*
 * Converts the single required navigation argument, a CredentialsSectionType, to and from a Bundle
 * under the key "type". `toBundle` and `fromBundle` apply the same Parcelable or Serializable
 * test, so a value one writes, the other reads back. A type that passes neither test makes both
 * throw.
 */
package com.syverix.credentialing.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.syverix.coredomain.model.credentials.CredentialsSectionType
import java.io.Serializable

data class CredentialsListFragmentArgs(
  val type: CredentialsSectionType
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so it wins when the type implements both; an enum is
    // Serializable and takes the second branch.
    if (Parcelable::class.java.isAssignableFrom(CredentialsSectionType::class.java)) {
      result.putParcelable("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CredentialsSectionType::class.java)) {
      result.putSerializable("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(CredentialsSectionType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CredentialsListFragmentArgs {
      // Set before reading so that custom classes stored in the bundle can be resolved.
      bundle.classLoader = CredentialsListFragmentArgs::class.java.classLoader
      val __type : CredentialsSectionType?
      if (bundle.containsKey("type")) {
        if (Parcelable::class.java.isAssignableFrom(CredentialsSectionType::class.java) ||
            Serializable::class.java.isAssignableFrom(CredentialsSectionType::class.java)) {
          __type = bundle.get("type") as CredentialsSectionType?
        } else {
          throw UnsupportedOperationException(CredentialsSectionType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected, and so is a missing key below, so the returned
        // args always hold a non-null type.
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      return CredentialsListFragmentArgs(__type)
    }
  }
}
