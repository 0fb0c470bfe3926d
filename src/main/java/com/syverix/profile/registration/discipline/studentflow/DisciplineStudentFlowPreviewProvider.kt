package com.syverix.profile.registration.discipline.studentflow

import com.syverix.coredomain.model.common.testData.states
import com.syverix.credentialing.domain.model.discipline.testData.disciplines
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import gj.s_2
import h4.a_2
import java.time.LocalDate
import mm.i_2
import mm.l_2

@ExcludeFromJacocoGeneratedReport
internal class DisciplineStudentFlowPreviewProvider : a_2<DisciplineStudentFlowContract.State.Loaded> {
  /**
   * Three preview states: an empty list pair, a complete entry with a graduation date, and the
   * "Specialty Not Listed" case using free text.
   */
  private val values: i_2<DisciplineStudentFlowContract.State.Loaded> = l_2.j(
    DisciplineStudentFlowContract.State.Loaded(
      s_2.m(),
      s_2.m()
    ),
    DisciplineStudentFlowContract.State.Loaded(
      disciplines = disciplines(),
      states = states(),
      currentDate = LocalDate.of(2024, 1, 23),
      selectedState = s_2.n0(states()),
      selectedDisciplineName = s_2.n0(disciplines()).name,
      graduationDate = "012024",
      email = "provider@mail.example"
    ),
    DisciplineStudentFlowContract.State.Loaded(
      disciplines = disciplines(),
      states = states(),
      currentDate = LocalDate.of(2024, 1, 23),
      selectedState = s_2.n0(states()),
      selectedDisciplineName = "Specialty Not Listed",
      notListedText = "Practical Nurse",
      email = "provider@mail.example"
    )
  )

  override fun a(): i_2<DisciplineStudentFlowContract.State.Loaded> = values
}
