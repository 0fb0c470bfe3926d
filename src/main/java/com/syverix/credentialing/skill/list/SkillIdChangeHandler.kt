/*
 * Each call passes the skill id, possibly null, to setSkillIdToRemove with its state, then passes
 * null to setEmrIdToRemove with the EMR id state.
 */
package com.syverix.credentialing.skill.list

import androidx.compose.runtime.MutableState

private class SkillIdChangeHandler(
    private val skillIdToRemove: MutableState<String?>,
    private val emrIdToRemove: MutableState<Long?>
) : (String?) -> Unit { override fun invoke(skillId: String?) = setValues(skillId) ; private infix fun setValues(skillId: String?) { setSkillIdToRemove(skillIdToRemove, skillId); setEmrIdToRemove(emrIdToRemove, null) } }
