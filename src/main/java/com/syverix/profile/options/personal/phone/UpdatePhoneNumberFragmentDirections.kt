/*
 * Builds the navigation request that opens the text-messages settings screen for a given type. The
 * companion factory wraps the type in an action object. The navigation library reads that object's
 * fixed action id and its argument bundle. Equality and hashing use only the type, so two requests
 * with the same type compare equal.
 */
package com.syverix.profile.options.personal.phone

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.syverix.profile.R
import com.syverix.profile.options.notifications.EnableTextMessagesType
import java.io.Serializable

class UpdatePhoneNumberFragmentDirections private constructor() {
  class OpenEnableTextMessagesFragment(
    private val type: EnableTextMessagesType
  ) : NavDirections {
    public override val actionId: Int = R.id.openEnableTextMessagesFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type is stored under the key "type". Parcelable is checked first, so a type that is
        // both Parcelable and Serializable goes in as Parcelable. A type that is neither makes
        // reading the arguments throw.
        if (Parcelable::class.java.isAssignableFrom(EnableTextMessagesType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EnableTextMessagesType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(EnableTextMessagesType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is OpenEnableTextMessagesFragment) return false
      if (type != other.type) return false
      return true
    }

    public override fun hashCode(): Int {
      return type.hashCode()
    }

    public override fun toString(): String {
      return "OpenEnableTextMessagesFragment(type=${type})"
    }
  }

  public companion object {
    public fun toEnableTextMessagesFragment(type: EnableTextMessagesType): NavDirections =
        OpenEnableTextMessagesFragment(type)
  }
}
