/*
 * Holds the two string resource IDs this screen needs and rebuilds them from a navigation Bundle,
 * rejecting any bundle that lacks either key instead of supplying a default.
 */
package com.syverix.profile.registration.discipline.thanksforinterest

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.navigation.NavArgs

data class DisciplineThanksForInterestFragmentArgs(
  @StringRes val headline: Int,
  @StringRes val description: Int
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DisciplineThanksForInterestFragmentArgs {
      // Sets the loader the Bundle uses when unparcelling, before any key is read.
      bundle.classLoader = DisciplineThanksForInterestFragmentArgs::class.java.classLoader
      return DisciplineThanksForInterestFragmentArgs(
          if (bundle.containsKey("headline")) {
            // containsKey is checked first because getInt returns 0 for a missing key, which would
            // otherwise pass silently as a resource ID.
            val headline = bundle.getInt("headline")
            headline
          } else {
            throw IllegalArgumentException("Required argument \"headline\" is missing and does not have an android:defaultValue")
          },
          if (bundle.containsKey("description")) {
            val description = bundle.getInt("description")
            description
          } else {
            throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
          }
      )
    }
  }
}
