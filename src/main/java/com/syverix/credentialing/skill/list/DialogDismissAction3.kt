/*
 * Each invocation forwards a single OnDialogDismiss event to the push function given at
 * construction.
 */
package com.syverix.credentialing.skill.list

private class DialogDismissAction3(
    private val push: (SkillListContract.Event) -> Unit
) : () -> Unit { override fun invoke(): Unit = pushDismiss() ; private fun pushDismiss() { push(SkillListContract.Event.OnDialogDismiss) } }
