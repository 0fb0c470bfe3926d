/*
 * Id callback that ignores its argument and returns Unit.
 */
package com.syverix.credentialing.skill.list

internal object ItemRowDoNothing : (Long) -> Unit { override fun invoke(id: Long) = doNothing(id); private fun doNothing(id: Long) = Unit }
