/*
 * Renders a branded button that fills its container's width and swaps its icon and label for a
 * centered circular progress indicator while loading, plus a set of previews. The caller's
 * modifier sizes an outer Box that holds the button and, when loading, the indicator layered on
 * top. The loading flag drives three things together: clicks are ignored, the icon and text are
 * hidden, and the indicator is drawn. No state is kept here, so the caller owns both loading and
 * enabled and must flip loading back to restore the button.
 */
package com.syverix.uiToolkit.button

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.R
import com.syverix.uiToolkit.modifier.iconSize
import com.syverix.uiToolkit.modifier.smallPadding as iconSpacing
import com.syverix.uiToolkit.theme.AppTheme as SkTheme
import com.syverix.uiToolkit.theme.skButton

/**
 * Each preview renders ProgressButton at a fixed 200 by 50 dp with an empty click lambda, changes
 * only enabled, loading or icon, and is excluded from the coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@Preview("ProgressButton Light")
@Composable
private fun ProgressButtonPreview() {
    SkTheme {
        ProgressButton(
            text = "My Button",
            modifier = Modifier.requiredSize(200.dp, 50.dp),
        ) { }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview("ProgressButton Dark")
@Composable
private fun ProgressButtonPreviewDark() {
    SkTheme {
        ProgressButton(
            text = "My Button",
            modifier = Modifier.requiredSize(200.dp, 50.dp),
        ) { }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview("ProgressButton Disabled")
@Composable
private fun ProgressButtonPreviewDisabled() {
    SkTheme {
        ProgressButton(
            text = "My Button",
            modifier = Modifier.requiredSize(200.dp, 50.dp),
            enabled = false,
        ) { }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview("ProgressButton DisabledDark")
@Composable
private fun ProgressButtonPreviewDisabledDark() {
    SkTheme {
        ProgressButton(
            text = "My Button",
            modifier = Modifier.requiredSize(200.dp, 50.dp),
            enabled = false,
        ) { }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview("ProgressButton Loading")
@Composable
private fun ProgressButtonPreviewLoading() {
    SkTheme {
        ProgressButton(
            text = "My Button",
            modifier = Modifier.requiredSize(200.dp, 50.dp),
            loading = true,
        ) { }
    }
}

/**
 * The indicator is still drawn here, because it depends only on loading, while enabled is passed
 * only to the inner button.
 */
@ExcludeFromJacocoGeneratedReport
@Preview("LoadingProgressButton Disabled")
@Composable
private fun ProgressButtonPreviewLoadingDisabled() {
    SkTheme {
        ProgressButton(
            text = "My Button",
            modifier = Modifier.requiredSize(200.dp, 50.dp),
            loading = true,
            enabled = false,
        ) { }
    }
}

/**
 * An empty icon lambda still occupies the icon box and spacer, so the label is pushed toward the
 * end even though nothing visible is drawn.
 */
@ExcludeFromJacocoGeneratedReport
@Preview("ProgressButton WithIcon")
@Composable
private fun ProgressButtonPreviewWithIcon() {
    SkTheme {
        ProgressButton(
            text = "My Button",
            modifier = Modifier.requiredSize(200.dp, 50.dp),
            icon = { },
        ) { }
    }
}

/**
 * Progress button that shows a circular progress indicator while loading
 *
 * @param loading - determines if the button should show a loading indicator or a text/icon
 * @param text - string that appears on the button when it isn't loading
 * @param enabled controls the enabled state of this button.
 * @param icon - Composable icon displayed to the left/start of the text.
 * @param onClick will be called when the user clicks the button while it isn't loading
 */
@Composable
fun ProgressButton(
    modifier: Modifier = Modifier,
    text: String = stringResource(id = R.string.continue_action),
    loading: Boolean = false,
    enabled: Boolean = true,
    iconModifier: Modifier = Modifier.size(iconSize()),
    testTag: String = text,
    icon: @Composable (() -> Unit)? = null,
    onClick: () -> Unit,
) {
    // The caller's modifier applies to this Box rather than to the button, and the button fills
    // the Box's width.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // While loading, clicks are dropped in the lambda and the button is not disabled, so it
        // keeps the enabled value passed in; for example, loading true with enabled true stays
        // enabled but never calls onClick. The test tag defaults to the text, so changing the
        // label also changes the tag unless one is passed.
        SkButton(
            onClick = { if (!loading) onClick() },
            modifier = Modifier
                .testTag(testTag)
                .fillMaxWidth()
                .wrapContentHeight(),
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.brand),
                contentColor = colorResource(id = R.color.neu1),
            ),
            contentPadding = PaddingValues(
                top = 16.dp, bottom = 16.dp, end = 0.dp, start = 0.dp,
            ),
        ) {
            // Both the icon box and its spacer are skipped when there is no icon or while loading,
            // so the loading content is only the empty Text.
            if (null != icon && !loading) {
                Box(
                    modifier = iconModifier,
                    contentAlignment = Alignment.TopStart,
                ) {
                    icon()
                }

                // iconSpacing is the imported smallPadding function under an alias, and it sets
                // the gap between the icon and the label.
                Spacer(modifier = Modifier.width(iconSpacing()))
            }

            // While loading, the Text is kept with an empty string rather than removed. The
            // explicit 14.sp font size overrides any size in the skButton style.
            Text(
                text = if (loading) "" else text,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.skButton,
            )
        }

        // The indicator is declared after the button inside the Box, so it is drawn on top of it
        // and centered by the Box's Center alignment.
        if (loading) {
            // The indicator has a fixed 32 dp size and does not scale with the caller's modifier.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(32.dp),
            )
        }
    }
}
