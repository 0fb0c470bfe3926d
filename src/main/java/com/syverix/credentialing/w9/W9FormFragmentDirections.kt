/*
 * Builds navigation directions from the W9 form to the requirement check destination. The
 * companion factory wraps a credential type in a private data class, whose arguments getter packs
 * that type into a fresh Bundle under the "type" key.
 */
package com.syverix.credentialing.w9

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.syverix.coredomain.model.credentials.RequirementCheckCredentialType
import com.syverix.credentialing.R
import java.io.Serializable

class W9FormFragmentDirections private constructor() {
  private data class OpenRequirementCheckFragment(
    public val type: RequirementCheckCredentialType
  ) : NavDirections {
    public override val actionId: Int = R.id.openRequirementCheckFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the declared class, so one branch is fixed for every value.
        // Parcelable wins when both interfaces apply, and an enum takes the Serializable branch.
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

  public companion object {
    public fun toOpenRequirementCheck(type: RequirementCheckCredentialType): NavDirections =
        OpenRequirementCheckFragment(type)
  }
}
