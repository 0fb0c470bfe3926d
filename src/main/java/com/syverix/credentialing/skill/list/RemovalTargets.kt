/*
 * Writes the id of the skill or EMR awaiting removal into Compose state; passing null clears it.
 */
package com.syverix.credentialing.skill.list

import androidx.compose.runtime.MutableState

internal fun setSkillIdToRemove(skillIdToRemove: MutableState<String?>, skillId: String?) {
    skillIdToRemove.value = skillId
}

internal fun setEmrIdToRemove(emrIdToRemove: MutableState<Long?>, emrId: Long?) {
    emrIdToRemove.value = emrId
}
