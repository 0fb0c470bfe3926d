/*
 * Turns a no-argument callback into pushing OnDialogDismiss through the supplied push function.
 */
package com.syverix.credentialing.skill.list

private class DialogDismissAction(
    private val push: (SkillListContract.Event) -> Unit
) : () -> Unit { override fun invoke(): Unit = pushDismiss() ; private fun pushDismiss() { push(SkillListContract.Event.OnDialogDismiss) } }
