/*
 * Wraps a String callback so that it can be invoked with a Long skill id.
 */
package com.syverix.credentialing.skill.list

private class SkillIdToRemoveChangeLambda(
    private val onSkillIdToRemoveChange: (String) -> Unit,
) : (Long) -> Unit {
    override fun invoke(skillId: Long) {
        onSkillIdToRemoveChange(skillId.toString())
    }
}
