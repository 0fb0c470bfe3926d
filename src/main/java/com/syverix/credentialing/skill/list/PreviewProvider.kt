/*
 * Feeds Compose previews two Loaded states: one built from the fake skills and sample EMRs, and
 * one with a single test skill and no EMRs.
 */
package com.syverix.credentialing.skill.list

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.syverix.coredomain.model.common.skill.testData.skillTestData
import com.syverix.coredomain.model.common.skill.testData.fakeSkills
import com.syverix.credentialing.domain.model.skill.testData.sampleEmrs
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
internal class PreviewProvider : PreviewParameterProvider<SkillListContract.State.Loaded> {
    /**
     * The second state has an empty EMR list, so its shouldShowEmptyState() is always true; what
     * the first returns depends on the test data's skill ids and EMRs.
     */
    override val values: Sequence<SkillListContract.State.Loaded> =
        sequenceOf(
            SkillListContract.State.Loaded(
                skills = fakeSkills(),
                emrs = sampleEmrs(),
            ),
            SkillListContract.State.Loaded(
                skills = listOf(skillTestData()),
                emrs = emptyList(),
            ),
        )
}
