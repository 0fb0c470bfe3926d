/*
 * Builds one block of alert content for a column: a spacer, a full-width avatar image, a larger
 * spacer, a centered title for an invalid account number, then another spacer. The title takes the
 * primary text color and headline style, and it is tagged with the alert title resource id so
 * tests can find it.
 */
package com.syverix.uiToolkit.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.syverix.uiToolkit.R
import com.syverix.uiToolkit.modifier.resourceTestTag as withResourceId
import com.syverix.uiToolkit.spacer.ExtraLargeVerticalSpacer as bottomSpacer
import com.syverix.uiToolkit.spacer.VerticalSpacer as topSpacer
import com.syverix.uiToolkit.theme.skHeadline2

/**
 * The content is a ColumnScope extension lambda, so it can only be invoked inside a Column or
 * another ColumnScope receiver.
 */
internal object ComposableSingletonsAlertContentDialog {
// Alert content with the avatar image and the invalid account number title.
val lambda1: @Composable ColumnScope.() -> Unit = {
			topSpacer()
			Image(
				painterResource(R.drawable.profile_avatar),
				"",
				modifier =
					Modifier.fillMaxWidth(),
			)
			bottomSpacer()
			Text(
				stringResource(R.string.account_number_invalid),
				modifier =
					Modifier
						.withResourceId(
							R.id.alert_title,
						)
						.fillMaxWidth(),
				color = colorResource(R.color.text_primary),
				textAlign = TextAlign.Center,
				style = MaterialTheme.typography.skHeadline2,
			)
			topSpacer()
	}
}
