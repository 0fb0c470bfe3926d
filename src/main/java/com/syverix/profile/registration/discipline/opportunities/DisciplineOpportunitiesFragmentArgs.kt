/*
 * Holds the opportunities screen's typed navigation argument and rebuilds it from a Bundle.
 */
package com.syverix.profile.registration.discipline.opportunities

import android.os.Bundle
import androidx.navigation.NavArgs

data class DisciplineOpportunitiesFragmentArgs(
  val numberOfOpportunities: Int
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DisciplineOpportunitiesFragmentArgs {
      bundle.classLoader = DisciplineOpportunitiesFragmentArgs::class.java.classLoader
      val __numberOfOpportunities : Int
      // The count has no default, so an absent key throws here, because getInt would otherwise
      // return 0 and hide the missing argument.
      if (bundle.containsKey("numberOfOpportunities")) {
        __numberOfOpportunities = bundle.getInt("numberOfOpportunities")
      } else {
        throw IllegalArgumentException("Required argument \"numberOfOpportunities\" is missing and does not have an android:defaultValue")
      }
      return DisciplineOpportunitiesFragmentArgs(__numberOfOpportunities)
    }
  }
}
