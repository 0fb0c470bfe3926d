/*
 * Builds the navigation directions that leave the license detail screen: the companion factories
 * wrap the id in data classes whose action id names a navigation graph action and whose arguments
 * put that id in a Bundle under a fixed key.
 */
package com.syverix.credentialing.licensure.info.child

import android.os.Bundle
import androidx.navigation.NavDirections
import com.syverix.credentialing.R

class LicensureInfoChildFragmentDirections {
  data class OpenLicensureUpdateFormFragment(
    val licensureId: String
  ) : NavDirections {
    override val actionId: Int = R.id.openLicensureUpdateFormFragment

    /**
     * A new Bundle is built on each read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The update form uses the key licensureId while the multistate action uses id, and each
        // key has to match its destination's argument name.
        result.putString("licensureId", this.licensureId)
        return result
      }
  }

  data class OpenLicensureMultistateFragment(
    val id: String
  ) : NavDirections {
    override val actionId: Int = R.id.openLicensureMultistateFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  companion object {
    fun openLicensureUpdateForm(licensureId: String): NavDirections =
        OpenLicensureUpdateFormFragment(licensureId)

    fun openLicensureMultistate(id: String): NavDirections = OpenLicensureMultistateFragment(id)
  }
}
