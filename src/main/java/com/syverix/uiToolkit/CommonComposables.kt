/*
 * Shared Compose pieces for screens: a themed error line, a light-theme shadow strip, a list
 * divider, a search app bar and two bottom bars. The public SearchAppBar lays out a fixed-width
 * navigation slot followed by the actions, then hands that row to the lower-level overload, which
 * supplies the Surface, fixed height, padding and default content alpha. Both bottom bars sit on
 * an elevated surface with default padding and end in a contained Next button tagged by the next
 * string resource. No state is kept here; every value is read from the theme or from resources
 * while composing.
 */
package com.syverix.uiToolkit

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syverix.uiToolkit.button.SkContainedButton
import com.syverix.uiToolkit.button.SkOutlinedButton
import com.syverix.uiToolkit.modifier.defaultPadding
import com.syverix.uiToolkit.modifier.resourceTestTag
import com.syverix.uiToolkit.R
import com.syverix.uiToolkit.modifier.defaultPadding as makeAppBarResponsivePadding
import com.syverix.uiToolkit.modifier.resourceTestTag as testId
import com.syverix.uiToolkit.theme.AppTheme as ShiftKeyTheme
import com.syverix.uiToolkit.theme.neutral
import com.syverix.uiToolkit.theme.progressNotStarted
import com.syverix.uiToolkit.theme.skBody

/**
 * Fixes the Row height of the lower-level SearchAppBar regardless of its content.
 */
private val AppBarHeight = 56.dp
/**
 * Subtracted from the navigation slot width in the public SearchAppBar.
 */
private val AppBarHorizontalPadding = 4.dp

/**
 * Wraps its content in ShiftKeyTheme, so the typography and error colour come from that theme
 * whatever theme the caller uses. The default message is resolved from resources only when the
 * caller passes no error.
 */
@Composable
fun ErrorMessage(
    modifier: Modifier = Modifier,
    error: String = stringResource(R.string.unexpected_error_retry_message)
) = ShiftKeyTheme {
    Column(
        modifier = modifier
    ) {
        // Uses the skBody text style with only its colour replaced by the theme's error colour,
        // and spans the full column width.
        Text(
            text = error,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            style = MaterialTheme.typography.skBody.copy(color = MaterialTheme.colors.error)
        )
    }
}

/**
 * Draws a strip as tall as elevation_default that fades from neu4_100 at the top to transparent,
 * but only when the system is in light theme. In dark theme it emits nothing, so it takes no
 * space. The Box has no children; the gradient background is all it draws.
 */
@Composable
fun FakeToolbarShadowForLightTheme() {
    if (!isSystemInDarkTheme()) {
        Box(
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.elevation_default))
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            colorResource(id = R.color.neu4_100),
                            colorResource(id = R.color.transparent)
                        )
                    )
                ),
            contentAlignment = Alignment.TopStart
        ) { }
    }
}

@Composable
fun RowItemDivider(
    startIndent: Dp = dimensionResource(id = R.dimen.margin_default),
    backgroundColor: Color = Color.Unspecified
) {
    // Draws a 1dp line in the theme's neutral colour, starting startIndent in from the start edge.
    // The backgroundColor modifier sits behind the whole divider, indent included.
    Divider(
        modifier = Modifier.background(backgroundColor),
        color = MaterialTheme.colors.neutral,
        thickness = 1.dp,
        startIndent = startIndent
    )
}

/**
 * Passes AppBarDefaults.ContentPadding and a RectangleShape to the lower-level overload.
 * contentColor defaults to the colour that contentColorFor pairs with whatever backgroundColor
 * ends up being.
 */
@Composable
fun SearchAppBar(
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    backgroundColor: Color = MaterialTheme.colors.primarySurface,
    contentColor: Color = contentColorFor(backgroundColor),
    elevation: Dp = AppBarDefaults.TopAppBarElevation
) {

    SearchAppBar(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = elevation,
        modifier = modifier,
        contentPadding = AppBarDefaults.ContentPadding,
        shape = RectangleShape
    ) {
        // Takes the slot down from 72dp by the responsive padding and AppBarHorizontalPadding. For
        // example, if makeAppBarResponsivePadding() returned 16dp, the slot would be 72 - 16 - 4 =
        // 52dp wide.
        val emptyPanelWidth =
            72.dp - makeAppBarResponsivePadding() - AppBarHorizontalPadding
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .width(emptyPanelWidth)
                .testId(R.id.search_app_bar_nav_icon),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Raises the navigation icon to ContentAlpha.high, overriding the medium alpha the
            // lower-level overload sets for the whole bar.
            CompositionLocalProvider(
                LocalContentAlpha provides ContentAlpha.high,
                content = navigationIcon
            )
        }

        // The actions keep medium alpha and go in their own full-height row, placed after the
        // navigation slot in the outer row.
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
            Row(
                modifier = Modifier.fillMaxHeight(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
                content = actions
            )
        }
    }
}


/**
 * Builds the bar body. A Surface applies the colours, elevation and shape. Inside it, one Row
 * fills the width, is padded by contentPadding, is held at AppBarHeight and is tagged
 * search_app_bar. Its children go left to right and are centred vertically.
 */
@Composable
fun SearchAppBar(
    backgroundColor: Color,
    contentColor: Color,
    elevation: Dp,
    contentPadding: PaddingValues,
    shape: Shape,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    Surface(
        modifier = modifier,
        color = backgroundColor,
        contentColor = contentColor,
        elevation = elevation,
        shape = shape
    ) {
        // Any child that does not set its own alpha is drawn at ContentAlpha.medium.
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(contentPadding)
                    .height(AppBarHeight)
                    .testId(R.id.search_app_bar),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                content = content
            )
        }
    }
}

/**
 * A raised bar pinned under a screen's content, holding the screen's primary "Next" button at
 * its end.
 */
@Composable
fun BottomBar(
    modifier: Modifier = Modifier,
    navPrimaryButtonEnabled: Boolean = true,
    navPrimaryButtonOnClick: () -> Unit,
) {
    // Spans the full width and is raised by elevation_default, the same surface setup that
    // BottomWizardNavigationBar uses.
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = MaterialTheme.colors.surface,
        elevation = dimensionResource(R.dimen.elevation_default),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(defaultPadding()),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The test tag comes from the next string resource id, the same one the wizard bar's
            // Next button uses, so tests can find either button by one tag.
            SkContainedButton(
                modifier = Modifier.resourceTestTag(R.string.next),
                text = stringResource(R.string.next),
                enabled = navPrimaryButtonEnabled,
                onClick = navPrimaryButtonOnClick,
            )
        }
    }
}

/**
 * The foot of a multi-step form: a bar showing how far through the steps the user is
 * ([currentStep] counts from 0), then a Back button and a Next button labelled [nextText].
 */
@Composable
fun BottomWizardNavigationBar(
    modifier: Modifier = Modifier,
    numberOfSteps: Int,
    currentStep: Int,
    isNextEnabled: Boolean = true,
    nextText: String = stringResource(R.string.next),
    onPreviousClicked: () -> Unit,
    onNextClicked: () -> Unit,
) {
    // The bar fills up to and including the current step, so the last step shows it full.
    val progress = if (numberOfSteps > 0) {
        ((currentStep + 1).toFloat() / numberOfSteps).coerceIn(0f, 1f)
    } else {
        // When numberOfSteps is zero or negative, progress stays at 0. This guard also skips a
        // float division by zero, which would give Infinity or NaN.
        0f
    }
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = MaterialTheme.colors.surface,
        elevation = dimensionResource(R.dimen.elevation_default),
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Shows the progress from the calculation above. With 4 steps, currentStep 1 gives 2/4
            // = 0.5 and currentStep 3 gives 1.0. A currentStep of 5 gives 1.5, which is clamped to
            // 1, and a currentStep of -3 gives -0.5, which is clamped to 0.
            LinearProgressIndicator(
                progress = progress,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.primary,
                backgroundColor = MaterialTheme.colors.progressNotStarted,
            )
            // SpaceBetween pushes Back to the start edge and Next to the end edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(defaultPadding()),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Back has no enabled flag and stays clickable on every step, including step 0.
                // What a click does is left to onPreviousClicked.
                SkOutlinedButton(
                    modifier = Modifier.resourceTestTag(R.string.back),
                    text = stringResource(R.string.back),
                    contentColor = MaterialTheme.colors.primary,
                    onClick = onPreviousClicked,
                )
                // The label follows nextText, but the test tag stays on the next string resource
                // id, so the tag does not change when a caller relabels the button.
                SkContainedButton(
                    modifier = Modifier.resourceTestTag(R.string.next),
                    text = nextText,
                    enabled = isNextEnabled,
                    onClick = onNextClicked,
                )
            }
        }
    }
}
