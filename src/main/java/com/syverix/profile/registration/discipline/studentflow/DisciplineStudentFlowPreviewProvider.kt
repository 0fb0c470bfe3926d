/*
 * Feeds Compose previews three Loaded states of the student flow. The first has empty lists, the
 * second has a listed discipline and a graduation date filled in, and the third selects "Specialty
 * Not Listed" with a free-text name typed in.
 */
package com.syverix.profile.registration.discipline.studentflow

import com.syverix.coredomain.model.common.testData.fakeStates as states
import com.syverix.credentialing.domain.model.discipline.testData.disciplines
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import java.time.LocalDate

@ExcludeFromJacocoGeneratedReport
internal class DisciplineStudentFlowPreviewProvider : PreviewParameterProvider<DisciplineStudentFlowContract.State.Loaded> {
  /**
   * The first entry passes only the two lists and leaves every other field at its Loaded default.
   * The other two fix currentDate to one day so previews render the same on every run. They take
   * their selected state, and the second its discipline name, from the first element of the test
   * data.
   */
  override val values: Sequence<DisciplineStudentFlowContract.State.Loaded> = sequenceOf(
    DisciplineStudentFlowContract.State.Loaded(
      emptyList(),
      emptyList()
    ),
    DisciplineStudentFlowContract.State.Loaded(
      disciplines = disciplines(),
      states = states(),
      currentDate = LocalDate.of(2024, 1, 23),
      selectedState = states().first(),
      selectedDisciplineName = disciplines().first().name,
      graduationDate = "012024",
      email = "provider@mail.example"
    ),
    DisciplineStudentFlowContract.State.Loaded(
      disciplines = disciplines(),
      states = states(),
      currentDate = LocalDate.of(2024, 1, 23),
      selectedState = states().first(),
      selectedDisciplineName = "Specialty Not Listed",
      notListedDisciplineInputName = "Practical Nurse",
      email = "provider@mail.example"
    )
  )
}
