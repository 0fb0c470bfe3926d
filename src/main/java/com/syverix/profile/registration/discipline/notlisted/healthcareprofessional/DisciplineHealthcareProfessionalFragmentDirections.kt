/*
 * Builds the navigation action to the thanks-for-interest screen, carrying a headline and a
 * description as Int arguments. The companion factory is the entry point. The returned object
 * packs both values into a Bundle and compares by value.
 */
package com.syverix.profile.registration.discipline.notlisted.healthcareprofessional

import android.os.Bundle
import androidx.navigation.NavDirections
import com.syverix.profile.R

class DisciplineHealthcareProfessionalFragmentDirections {

    class OpenDisciplineThanksForInterestScreen(
        private val headline: Int,
        private val description: Int
    ) : NavDirections {

        /**
         * Ties this direction to one fixed action in the navigation graph.
         */
        override val actionId: Int = R.id.open_discipline_thanks_for_interest_screen

        override val arguments: Bundle
        get() = Bundle().apply {
            // A fresh Bundle is built on each access, and the receiving screen reads these exact
            // key names.
            putInt("headline", this@OpenDisciplineThanksForInterestScreen.headline)
            putInt("description", this@OpenDisciplineThanksForInterestScreen.description)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // An exact class match is required, so a subclass instance never counts as equal.
            if (other == null || this::class.java != other::class.java) return false

            other as OpenDisciplineThanksForInterestScreen

            if (this.headline != other.headline) return false
            if (this.description != other.description) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines both fields 31-based, e.g. headline 2 and description 5 give 31*2+5 = 67.
            var result = this.headline
            result = 31 * result + this.description
            return result
        }

        override fun toString(): String {
            return "OpenDisciplineThanksForInterestScreen(headline=" + headline + ", description=" + description + ")"
        }
    }

    companion object {
        fun openThanksForInterestScreen(headline: Int, description: Int): NavDirections {
            return OpenDisciplineThanksForInterestScreen(headline, description)
        }
    }
}
