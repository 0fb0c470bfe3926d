/*
 * Builds the navigation action that takes a phone number and a text-message type to the
 * confirmation screen. The companion factory wraps both values in a NavDirections object. Its
 * action id selects the destination, and its arguments getter packs the two values into a fresh
 * Bundle each time it is read. Equality, hashing and text output all use the same two values.
 */
package com.syverix.profile.options.notifications

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.syverix.profile.R
import java.io.Serializable

public class EnableTextMessagesFragmentDirections {
  public companion object {
    public fun openEnableTextMessagesConfirmationFragment(phone: String,
        type: EnableTextMessagesType): NavDirections = OpenEnableTextMessagesConfirmationFragment(phone, type)
  }

  public class OpenEnableTextMessagesConfirmationFragment(
    private val phone: String,
    private val type: EnableTextMessagesType
  ) : NavDirections {
    public override val actionId: Int =
        R.id.openEnableTextMessagesConfirmationFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("phone", this.phone)
        // The type goes in as Parcelable if its class implements that, otherwise as Serializable,
        // which covers enums. If it is neither, reading arguments throws instead of building a
        // bundle.
        if (Parcelable::class.java.isAssignableFrom(EnableTextMessagesType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EnableTextMessagesType::class.java))
            {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(EnableTextMessagesType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OpenEnableTextMessagesConfirmationFragment) return false
      if (this.phone != other.phone) return false
      if (this.type != other.type) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = phone.hashCode()
      // Mixes both field hashes with the multiplier 31, so the hash stays consistent with equals,
      // which compares the same two fields.
      result = 31 * result + type.hashCode()
      return result
    }

    public override fun toString(): String =
        "OpenEnableTextMessagesConfirmationFragment(phone=$phone, type=$type)"
  }
}
