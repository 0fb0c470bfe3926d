/*
 * Carries one MissingCredentials argument for a navigation destination into and out of a Bundle.
 * toBundle writes it under the "missingCredentials" key and fromBundle reads that same key back,
 * so both must keep the same key and storage kind.
 */
package com.syverix.credentialing.shiftdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.syverix.coredomain.model.shift.MissingCredentials
import java.io.Serializable

data class MissingCredentialsFragmentArgs(
    val missingCredentials: MissingCredentials
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs against the class itself, so Parcelable is chosen when MissingCredentials
        // implements both interfaces. If it implements neither, this throws instead of returning a
        // Bundle without the argument.
        if (Parcelable::class.java.isAssignableFrom(MissingCredentials::class.java)) {
            result.putParcelable("missingCredentials", this.missingCredentials as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MissingCredentials::class.java)) {
            result.putSerializable("missingCredentials", this.missingCredentials as Serializable)
        } else {
            throw UnsupportedOperationException(MissingCredentials::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MissingCredentialsFragmentArgs {
            // The class loader is set before reading so the Bundle can unmarshal the
            // MissingCredentials class below.
            bundle.classLoader = MissingCredentialsFragmentArgs::class.java.classLoader
            if (bundle.containsKey("missingCredentials")) {
                if (Parcelable::class.java.isAssignableFrom(MissingCredentials::class.java) || Serializable::class.java.isAssignableFrom(
                        MissingCredentials::class.java
                    )
                ) {
                    // A key that is present but holds null still fails, because the argument is
                    // non-null.
                    val missingCredentials =
                        bundle["missingCredentials"] as MissingCredentials?
                            ?: throw IllegalArgumentException("Argument \"missingCredentials\" is marked as non-null but was passed a null value.")
                    return MissingCredentialsFragmentArgs(missingCredentials)
                } else {
                    throw UnsupportedOperationException(MissingCredentials::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key always throws, because no default value exists.
                throw IllegalArgumentException("Required argument \"missingCredentials\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
