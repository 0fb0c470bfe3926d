package com.syverix.profile.registration.discipline.studentflow

import android.os.Bundle
import com.syverix.profile.R
import p6.n_2

class DisciplineStudentFlowFragmentDirections {
  data class OpenDisciplineThanksForInterestScreen(
    public val headline: Int,
    public val description: Int
  ) : n_2 {
    private val actionId: Int = R.id.open_discipline_thanks_for_interest_screen

    /**
     * The action ID tells the navigation graph which destination to open.
     */
    public override fun a(): Int = actionId

    /**
     * The keys "headline" and "description" must match the argument names the destination reads,
     * or it gets no values.
     */
    public override fun c(): Bundle {
        val result = Bundle()
        result.putInt("headline", this.headline)
        result.putInt("description", this.description)
        return result
      }
  }

  public companion object {
    public fun toDisciplineThanksScreen(headline: Int, description: Int): n_2 =
        OpenDisciplineThanksForInterestScreen(headline, description)
  }
}
