/*
 * Holds the one required navigation argument, an `OrientationPacket`, and converts it to and from
 * a `Bundle` under the key "packet". Writing chooses between the Parcelable and Serializable
 * storage forms by checking which interface `OrientationPacket` implements. Reading throws
 * `IllegalArgumentException` if the key is absent or its value is null.
 */
package com.syverix.credentialing.shiftdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.syverix.coredomain.model.shift.OrientationPacket
import java.io.Serializable

data class OrientationModalFragmentArgs(
    val packet: OrientationPacket
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // If `OrientationPacket` implements both interfaces, the Parcelable branch wins because it
        // is checked first.
        if (Parcelable::class.java.isAssignableFrom(OrientationPacket::class.java)) {
            result.putParcelable("packet", this.packet as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrientationPacket::class.java)) {
            result.putSerializable("packet", this.packet as Serializable)
        } else {
            throw UnsupportedOperationException(OrientationPacket::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrientationModalFragmentArgs {
            // Sets the class loader so the stored packet can be rebuilt with this module's
            // classes.
            bundle.setClassLoader(OrientationModalFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("packet")) {
                throw IllegalArgumentException("Required argument \"packet\" is missing and does not have an android:defaultValue")
            }

            val packet: OrientationPacket? = if (Parcelable::class.java.isAssignableFrom(OrientationPacket::class.java) || Serializable::class.java.isAssignableFrom(OrientationPacket::class.java)) {
                // The untyped `get` plus a cast reads the value back whichever of the two forms
                // wrote it.
                bundle.get("packet") as OrientationPacket?
            } else {
                throw UnsupportedOperationException(OrientationPacket::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            // A key that is present with a null value passes the `containsKey` check but is
            // rejected here.
            if (packet == null) {
                throw IllegalArgumentException("Argument \"packet\" is marked as non-null but was passed a null value.")
            }

            return OrientationModalFragmentArgs(packet = packet)
        }
    }
}
