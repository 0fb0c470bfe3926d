/*
 * Builds the navigation action that opens the thanks-for-interest screen, carrying a headline and
 * a description string resource id as Int arguments.
 */
package com.syverix.profile.registration.discipline.notlisted.notinhealthcare

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.navigation.NavDirections
import com.syverix.profile.R

class DisciplineNotListedNotInHealthcareFragmentDirections {
    companion object {
        fun openThanksForInterestScreen(@StringRes headline: Int, @StringRes description: Int): NavDirections =
            OpenDisciplineThanksForInterestScreen(
                headline = headline,
                description = description
            )
    }
    /**
     * As a data class, two actions with equal ids compare equal.
     */
    data class OpenDisciplineThanksForInterestScreen(
        @StringRes private val headline: Int,
        @StringRes private val description: Int
    ) : NavDirections {
        override val actionId: Int = R.id.open_discipline_thanks_for_interest_screen
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so callers never share one instance.
                val bundle = Bundle()
                // These keys must match the argument names the destination reads.
                bundle.putInt("headline", this.headline)
                bundle.putInt("description", this.description)
                return bundle
            }
    }
}
