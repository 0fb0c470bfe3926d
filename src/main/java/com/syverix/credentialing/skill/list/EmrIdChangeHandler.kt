/*
 * Each call passes the EMR id, possibly null, to setEmrIdToRemove with its state, then passes null
 * to setSkillIdToRemove with the skill id state.
 */
package com.syverix.credentialing.skill.list

import androidx.compose.runtime.MutableState

private class EmrIdChangeHandler(
    private val emrIdToRemove: MutableState<Long?>,
    private val skillIdToRemove: MutableState<String?>
) : (Long?) -> Unit { override fun invoke(emrId: Long?) = onEmrIdToRemove(emrId) ; private infix fun onEmrIdToRemove(emrId: Long?) { setEmrIdToRemove(emrIdToRemove, emrId); setSkillIdToRemove(skillIdToRemove, null) } }
