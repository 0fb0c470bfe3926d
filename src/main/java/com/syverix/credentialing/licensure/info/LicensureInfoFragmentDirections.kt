/*
 * Builds this fragment's navigation directions. One action goes to the add-license form with no
 * arguments. The other goes to the child destination and puts the license id in its bundle.
 */
package com.syverix.credentialing.licensure.info

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.syverix.credentialing.R

class LicensureInfoFragmentDirections private constructor() {
  data class OpenLicensureInfoChildFragment(private val id: String) : NavDirections {
    override val actionId: Int = R.id.openLicensureInfoChildFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The "id" key must match the argument name the child destination reads from its bundle.
        result.putString("id", this.id)
        return result
      }
  }

  companion object {
    fun openLicensureAddFormAction(): NavDirections =
        ActionOnlyNavDirections(R.id.openLicensureAddFormFragment)

    fun openLicenseInfoChild(id: String): NavDirections = OpenLicensureInfoChildFragment(id)
  }
}
