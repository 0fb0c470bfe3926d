/*
 * Builds the navigation action to the thanks-for-interest screen and carries two Int values as its
 * arguments.
 */
package com.syverix.profile.registration.discipline.studentflow

import android.os.Bundle
import androidx.navigation.NavDirections
import com.syverix.profile.R

class DisciplineStudentFlowFragmentDirections {
  data class OpenDisciplineThanksForInterestScreen(
    public val headline: Int,
    public val description: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.open_discipline_thanks_for_interest_screen

    /**
     * A new Bundle is built on each read, and the destination must read the same "headline" and
     * "description" keys.
     */
    public override val arguments: Bundle get() {
        val result = Bundle()
        result.putInt("headline", this.headline)
        result.putInt("description", this.description)
        return result
      }
  }

  public companion object {
    /**
     * Callers see only the NavDirections type.
     */
    public fun toDisciplineThanksScreen(headline: Int, description: Int): NavDirections =
        OpenDisciplineThanksForInterestScreen(headline, description)
  }
}
