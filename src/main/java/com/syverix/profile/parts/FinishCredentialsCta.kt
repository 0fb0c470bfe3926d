/*
 * Renders a card that shows how many profile sections are completed out of a total, a prompt line,
 * and a full-width button that passes clicks to the caller. A ConstraintLayout places a coloured
 * circle, two text lines and a ProgressButton. The circle and the count line are aligned with each
 * other, both texts sit to the right of the circle, and the button spans the card below them.
 */
package com.syverix.profile.parts

import androidx.compose.runtime.Composable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Modifier
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.profile.R
import com.syverix.uiToolkit.button.ProgressButton
import com.syverix.uiToolkit.modifier.defaultPadding as defaultSpacing
import com.syverix.uiToolkit.modifier.largePadding as largeSpacing
import com.syverix.uiToolkit.modifier.resourceTestTag as textResourceTag
import com.syverix.uiToolkit.theme.AppTheme
import com.syverix.uiToolkit.theme.ctaBackground
import com.syverix.uiToolkit.theme.skHeadline1Medium
import com.syverix.uiToolkit.theme.titleStyle
import com.syverix.uiToolkit.theme.progressNotStarted
import com.syverix.uiToolkit.theme.progressStarted
import androidx.compose.ui.unit.dp
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.compose.foundation.Canvas

@Composable
fun FinishCredentialsCta(
	completed: Int,
	total: Int,
	enabled: Boolean,
	ctaButtonTestTag: String = "",
	onCtaClick: () -> Unit
) {

	val backgroundColor = MaterialTheme.colors.ctaBackground

	val constraintModifier = Modifier
		.background(backgroundColor)
		.fillMaxWidth()
		.wrapContentHeight()

	ConstraintLayout(
		modifier = constraintModifier
	) {

		// Each constrainAs call below must use its own reference from this set.
		val (
			icon,
			title,
			subtitle,
			progressButton
		) = createRefs()

		val largeMargin = largeSpacing()
		val defaultMargin = defaultSpacing()

		// The indicator switches colour once at least one section is completed
		val circleColor =
			if (completed == 0) MaterialTheme.colors.progressNotStarted
			else MaterialTheme.colors.progressStarted

		Canvas(
			modifier = Modifier
				.size(iconSize)
				.constrainAs(icon) {
					// The circle is centred on the count line only, not on both texts, so it stays
					// beside that line when the subtitle wraps.
					centerVerticallyTo(title)
					start.linkTo(parent.start, margin = defaultMargin)
				}
		) {
			// With no radius given, drawCircle uses half the smaller canvas side. For the 24dp
			// canvas that gives a 12dp circle.
			drawCircle(color = circleColor)
		}

		// The same id and arguments go to both stringResource and the test tag. For completed = 1
		// and total = 3, both receive (id, 1, 3).
		val sectionsCompleted = R.string.sections_completed

		Text(
			text = stringResource(
				sectionsCompleted,
				completed,
				total
			),
			modifier = Modifier
				.textResourceTag(sectionsCompleted, completed, total)
				.constrainAs(title) {
					top.linkTo(parent.top, margin = largeMargin)
					start.linkTo(icon.end, margin = largeMargin)
					end.linkTo(parent.end, margin = defaultMargin)
					// The text width is the space between the icon end plus its margin and the
					// parent end, so long text wraps instead of running past the card.
					width = Dimension.fillToConstraints
				},
			color = MaterialTheme.colors.onSurface,
			style = MaterialTheme.typography.skHeadline1Medium
		)

		Text(
			text = stringResource(R.string.complete_your_profile_to_start_bidding),
			modifier = Modifier.constrainAs(subtitle) {
				top.linkTo(title.bottom)
				start.linkTo(icon.end, margin = largeMargin)
				end.linkTo(parent.end, margin = defaultMargin)
				width = Dimension.fillToConstraints
			},
			color = MaterialTheme.colors.onSurface,
			style = MaterialTheme.typography.titleStyle
		)

		ProgressButton(
			text = stringResource(R.string.finish_setting_things_up),
			modifier = Modifier.constrainAs(progressButton) {
				start.linkTo(parent.start, margin = defaultMargin)
				end.linkTo(parent.end, margin = defaultMargin)
				top.linkTo(subtitle.bottom, margin = largeMargin)
				// This link completes the vertical chain from the parent top through the title,
				// subtitle and button to the parent bottom. That chain sets the card's height
				// under wrapContentHeight.
				bottom.linkTo(parent.bottom, margin = largeMargin)
				width = Dimension.fillToConstraints
			},
			onClick = { onCtaClick() },
			testTag = ctaButtonTestTag,
			enabled = enabled
		)

	}

}

/**
 * With 1 of 3 completed, the preview shows the started colour.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun Preview() {
	AppTheme {
		FinishCredentialsCta(
			completed = 1,
			total = 3,
			enabled = true,
			onCtaClick = {}
		)
	}
}

/**
 * Sets the canvas size, and with it the circle's diameter.
 */
private val iconSize = 24.dp
