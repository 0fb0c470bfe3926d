/*
 * No-argument callback that does nothing; its private body is excluded from the generated Jacoco
 * report.
 */
package com.syverix.credentialing.skill.list

import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport

internal object PreviewAction : () -> Unit { override fun invoke(): Unit = onPreview() ; @ExcludeFromJacocoGeneratedReport private fun onPreview() = Unit }
