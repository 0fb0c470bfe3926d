/*
 * Event sink that ignores every SkillListContract event it receives; the empty private handler is
 * annotated to stay out of the generated Jacoco report.
 */
package com.syverix.credentialing.skill.list

import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport

internal object PreviewEventHandler : (SkillListContract.Event) -> Unit { override fun invoke(event: SkillListContract.Event) = onPreviewEvent(event); @ExcludeFromJacocoGeneratedReport private fun onPreviewEvent(event: SkillListContract.Event) = Unit }
