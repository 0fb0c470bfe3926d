/*
 * Describes a call-to-action button by its optional text, click callback and test tag, and
 * provides a factory for a cancel button.
 */
package com.syverix.uiToolkit.dialog

import com.syverix.uiToolkit.R

data class CtaButton(
	val textResId: Int? = null,
	val onClick: (() -> Unit)? = null,
	val testTagId: Any? = null,
	) {
	companion object {
		fun createCancelButton(onCancel: () -> Unit) =
			CtaButton(
				textResId = R.string.cancel,
				onClick = onCancel,
				testTagId = R.string.cancel,
			)
	}
}
