/*
 * Describes the navigation action from this screen to the add-property screen, which carries the
 * credential type. The action id points to a navigation resource entry. The arguments Bundle uses
 * the key "type" and the same parcelable-or-serializable choice as PropertyCredentialFragmentArgs.
 */
package com.syverix.credentialing.propertycredential

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.syverix.credentialing.domain.model.property.PropertyCredentialType
import java.io.Serializable

/**
 * The private constructor means this class only serves as a namespace for the companion factory.
 */
public class PropertyCredentialFragmentDirections private constructor() {
  public data class OpenAddPropertyCredentialFragment(
    public val type: PropertyCredentialType,
  ) : NavDirections {
    public override val actionId: Int =
        com.syverix.credentialing.R.id.openAddPropertyCredentialFragment

    /**
     * This getter builds a new Bundle on every read.
     */
    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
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
  }

  public companion object {
    /**
     * The return type is NavDirections, so callers only see the action id and the arguments.
     */
    public fun toOpenAddPropertyCredentialFragment(type: PropertyCredentialType): NavDirections =
        OpenAddPropertyCredentialFragment(type)
  }
}
