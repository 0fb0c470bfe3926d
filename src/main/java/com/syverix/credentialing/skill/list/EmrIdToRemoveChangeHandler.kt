/*
 * Wraps a Long callback as a function object that forwards each EMR id unchanged to
 * onEmrIdToRemoveChange.
 */
package com.syverix.credentialing.skill.list

private class EmrIdToRemoveChangeHandler(
    private val onEmrIdToRemoveChange: (Long) -> Unit
) : (Long) -> Unit { override fun invoke(emrId: Long) = notifyEmrIdToRemoveChange(emrId) ; private fun notifyEmrIdToRemoveChange(emrId: Long) { onEmrIdToRemoveChange(emrId) } }
