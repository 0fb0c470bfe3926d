package com.syverix.credentialing.skill.list

import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport

/**
 * Drops every event, so previews render without a real event sink.
 */
internal object PreviewEventHandler : (SkillListContract.Event) -> Unit { override fun invoke(p1: SkillListContract.Event) = onPreviewEvent(p1); @ExcludeFromJacocoGeneratedReport private fun onPreviewEvent(p1: SkillListContract.Event) = Unit }
