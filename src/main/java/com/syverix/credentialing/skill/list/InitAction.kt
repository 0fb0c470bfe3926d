/*
 * Pushes the OnInit event through push each time it is invoked.
 */
package com.syverix.credentialing.skill.list

private class InitAction(
    private val push: (SkillListContract.Event) -> Unit
) : () -> Unit { override fun invoke() = pushInit() ; private fun pushInit() { push(SkillListContract.Event.OnInit) } }
