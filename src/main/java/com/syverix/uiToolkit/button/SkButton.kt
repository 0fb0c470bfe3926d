/*
 * Provides themed Compose buttons built on Material Button, TextButton and OutlinedButton. Each
 * one sends its click to processEvent of a debouncer, remembered per call site, instead of calling
 * onClick directly. The contained and outlined variants build their colors from simple color
 * parameters. They share ButtonContent, which lays out an optional boxed icon, a spacer and a
 * label that can be uppercased. SkProgressContainedButton draws a centered spinner over a
 * contained button and ignores clicks while inProgress is true; its string-resource overload
 * resolves the label and a test tag before delegating.
 */
package com.syverix.uiToolkit.button

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.modifier.createMultipleEventDebouncer
import com.syverix.uiToolkit.modifier.smallPadding as iconSpacing
import com.syverix.uiToolkit.modifier.progressIndicatorSize
import com.syverix.uiToolkit.modifier.smallPadding as standardSpacing
import com.syverix.uiToolkit.modifier.resourceTestTag as testTagRes
import com.syverix.uiToolkit.spacer.HorizontalSpacer
import com.syverix.uiToolkit.theme.AppTheme as Theme
import com.syverix.uiToolkit.theme.buttonLabel
import com.syverix.uiToolkit.theme.outlinedButtonBackground
import com.syverix.uiToolkit.theme.outlinedButtonBorder
import com.syverix.uiToolkit.theme.textButtonContent
import java.util.Locale

/**
 * The getter is composable, so this padding is rebuilt on every read. It applies smallPadding
 * equally to all four sides and is the default contentPadding of the contained, outlined and
 * progress buttons.
 */
val buttonPaddingDefault: PaddingValues
    @Composable get() = PaddingValues(standardSpacing())

/**
 * Fixed 10.dp on every side, unlike the default, which follows smallPadding; no button in this
 * file uses it as a default.
 */
val buttonPaddingShort: PaddingValues
    @Composable get() = PaddingValues(10.dp)

/**
 * Shared content for the contained and outlined buttons, emitted inside the Material button's
 * RowScope so icon, spacer and label line up horizontally. When icon is null only the label is
 * drawn, with no leading spacer. Every caller passes uppercaseText explicitly, so the true default
 * here never applies to them.
 */
@Composable
private fun ButtonContent(
    text: String,
    iconModifier: Modifier,
    textStyle: TextStyle,
    uppercaseText: Boolean = true,
    icon: @Composable (() -> Unit)?
) {
    icon?.let {
        // The icon is wrapped in a Box so the caller's iconModifier, by default a square of
        // smallPadding size, acts on a container around the icon rather than on the icon itself.
        Box(modifier = iconModifier) {
            icon()
        }
        // iconSpacing and standardSpacing are both aliases of smallPadding, so with the default
        // iconModifier this gap equals the icon box's width.
        Spacer(modifier = Modifier.width(iconSpacing()))
    }

    val buttonText = if (uppercaseText) text.uppercase(Locale.ROOT) else text

    Text(
        text = buttonText,
        style = textStyle
    )
}

/**
 * Forwards every parameter unchanged to the Material Button; the only difference is that onClick
 * goes through the debouncer instead of being called directly. Its defaults mirror the Material
 * ones, so replacing Button with SkButton keeps the same look.
 */
@Composable
fun SkButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = ButtonDefaults.elevation(),
    shape: Shape = MaterialTheme.shapes.small,
    border: BorderStroke? = null,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    // Clicks are passed through a remembered debouncer
    val eventDebouncer = remember { createMultipleEventDebouncer() }

    Button(
        onClick = { eventDebouncer.processEvent(onClick) },
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = elevation,
        shape = shape,
        border = border,
        colors = colors,
        contentPadding = contentPadding,
        content = content,
    )
}

/**
 * Contained button taking plain text and an optional icon, with its colors reduced to one
 * background and content pair.
 */
@Composable
fun SkContainedButton(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle? = null,
    uppercaseText: Boolean = false,
    enabled: Boolean = true,
    icon: @Composable (() -> Unit)? = null,
    iconModifier: Modifier = Modifier.size(standardSpacing()),
    contentPadding: PaddingValues = buttonPaddingDefault,
    contentColor: Color = MaterialTheme.colors.onPrimary,
    backgroundColor: Color = MaterialTheme.colors.primary,
    shape: Shape = MaterialTheme.shapes.small,
    onClick: () -> Unit
) {
    // remember without keys keeps one debouncer for as long as this call site stays in
    // composition, so its state carries across recompositions; a new one is created if the button
    // leaves and re-enters composition.
    val eventDebouncer = remember { createMultipleEventDebouncer() }

    // Only the enabled colors are overridden; the disabled background and content colors keep
    // their ButtonDefaults values.
    val buttonColors = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor,
        contentColor = contentColor
    )

    Button(
        onClick = {
            eventDebouncer.processEvent {
                onClick()
            }
        },
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = buttonColors,
        contentPadding = contentPadding
    ) {
        // A null textStyle falls back to the theme's buttonLabel typography, so callers pass a
        // style only to override it.
        ButtonContent(
            text,
            iconModifier,
            textStyle ?: MaterialTheme.typography.buttonLabel,
            uppercaseText,
            icon
        )
    }
}

/**
 * Preview of the text-only contained button with all defaults, shown in both day and night themes
 * and excluded from coverage.
 */
@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun SkContainedButtonPreview() {
    Theme {
        SkContainedButton(text = "Hello button", onClick = {})
    }
}

@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun SkContainedButtonPreviewWithIcon() {
    Theme {
        // The 7.dp icon is placed inside the default iconModifier box of smallPadding size.
        SkContainedButton(
            onClick = {},
            text = "Click me",
            icon = {
                Icon(
                    imageVector = Icons.Outlined.Check,
                    contentDescription = null,
                    modifier = Modifier.size(7.dp)
                )
            }
        )
    }
}

/**
 * Text-style button with a leading painter icon. Unlike the contained and outlined variants, it
 * does not use ButtonContent and never uppercases the label. It always draws the icon at 20.dp,
 * followed by HorizontalSpacer.
 */
@Composable
fun SkIconTextButton(
    modifier: Modifier = Modifier,
    text: String,
    icon: Painter,
    enabled: Boolean = true,
    iconTint: Color = MaterialTheme.colors.textButtonContent,
    colors: ButtonColors = ButtonDefaults.textButtonColors(
        contentColor = MaterialTheme.colors.textButtonContent
    ),
    onClick: () -> Unit
) {
    val eventDebouncer = remember { createMultipleEventDebouncer() }

    TextButton(
        onClick = { eventDebouncer.processEvent(onClick) },
        modifier = modifier,
        enabled = enabled,
        colors = colors
    ) {
        // The tint is chosen here because an explicit Icon tint overrides the content color
        // TextButton provides. When disabled, it uses onSurface at ContentAlpha.disabled and
        // ignores iconTint.
        val tintColor = if (enabled) {
            iconTint
        } else {
            MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled)
        }

        // contentDescription is null, so accessibility services describe the button only by its
        // label text.
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = tintColor
        )
        HorizontalSpacer()

        Text(
            text = text,
            style = MaterialTheme.typography.buttonLabel
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun SkIconTextButtonPreview() {
    // Preview pairing a sample label with the Check vector, turned into a Painter by
    // rememberVectorPainter.
    Theme {
        SkIconTextButton(text = "Use covid easter eggs", icon = rememberVectorPainter(image = Icons.Outlined.Check), onClick = {})
    }
}

/**
 * Outlined counterpart of SkContainedButton with the same parameters plus borderColor. The border
 * width stays at ButtonDefaults.OutlinedBorderSize; only its color can be configured.
 */
@Composable
fun SkOutlinedButton(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle? = null,
    uppercaseText: Boolean = false,
    enabled: Boolean = true,
    icon: @Composable (() -> Unit)? = null,
    iconModifier: Modifier = Modifier.size(standardSpacing()),
    contentPadding: PaddingValues = buttonPaddingDefault,
    contentColor: Color = MaterialTheme.colors.onPrimary,
    backgroundColor: Color = MaterialTheme.colors.outlinedButtonBackground,
    borderColor: Color = MaterialTheme.colors.outlinedButtonBorder,
    shape: Shape = MaterialTheme.shapes.small,
    onClick: () -> Unit
) {
    val eventDebouncer = remember { createMultipleEventDebouncer() }

    // Only the enabled background and content colors are overridden; the disabled content color
    // keeps its Material default.
    val buttonColors = ButtonDefaults.outlinedButtonColors(
        backgroundColor = backgroundColor,
        contentColor = contentColor
    )

    // The stroke is rebuilt on each recomposition from the current borderColor and stays the same
    // when enabled is false.
    val border = BorderStroke(ButtonDefaults.OutlinedBorderSize, borderColor)

    OutlinedButton(
        onClick = {
            eventDebouncer.processEvent {
                onClick()
            }
        },
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        border = border,
        colors = buttonColors,
        contentPadding = contentPadding
    ) {
        // Uses the same ButtonContent call as SkContainedButton, so icon and label layout stay
        // identical between the two.
        ButtonContent(
            text,
            iconModifier,
            textStyle ?: MaterialTheme.typography.buttonLabel,
            uppercaseText,
            icon
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun SkOutlinedButtonPreview() {
    Theme {
        SkOutlinedButton(text = "Hello button", onClick = {})
    }
}

@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun SkOutlinedButtonPreviewWithIcon() {
    Theme {
        SkOutlinedButton(
            onClick = {},
            text = "Click me",
            icon = {
                Icon(
                    imageVector = Icons.Outlined.Check,
                    contentDescription = null,
                    modifier = Modifier.size(7.dp)
                )
            }
        )
    }
}

/**
 * Resource-based overload. The label comes from stringResource(textId), and the test tag defaults
 * to the same resource id, so a test can find the button by its label resource. Its modifier
 * default fills the width, unlike the String overload's plain Modifier. progressIndicatorHeight
 * and progressStrokeWidth are not exposed, so the delegate's defaults always apply.
 */
@Composable
fun SkProgressContainedButton(
    modifier: Modifier = Modifier.fillMaxWidth(),
    @StringRes textId: Int,
    @StringRes testTagId: Int = textId,
    textStyle: TextStyle? = null,
    uppercaseText: Boolean = false,
    enabled: Boolean = true,
    inProgress: Boolean = false,
    icon: @Composable (() -> Unit)? = null,
    iconModifier: Modifier = Modifier.size(standardSpacing()),
    contentPadding: PaddingValues = buttonPaddingDefault,
    contentColor: Color = MaterialTheme.colors.onPrimary,
    backgroundColor: Color = MaterialTheme.colors.primary,
    shape: Shape = MaterialTheme.shapes.small,
    onClick: () -> Unit
) {
    // testTagRes is chained after the caller's modifier, so the caller's own modifier elements
    // stay in place and the tag is added at the end.
    SkProgressContainedButton(
        modifier = modifier.testTagRes(testTagId),
        text = stringResource(textId),
        textStyle = textStyle,
        uppercaseText = uppercaseText,
        enabled = enabled,
        inProgress = inProgress,
        icon = icon,
        iconModifier = iconModifier,
        contentPadding = contentPadding,
        contentColor = contentColor,
        backgroundColor = backgroundColor,
        shape = shape,
        onClick = onClick
    )
}

/**
 * Shows a contained button that can switch into a loading state without changing size. The button
 * stays in the layout and keeps its enabled state and background color, only its content color
 * turns transparent, and a circular indicator is drawn over it.
 */
@Composable
fun SkProgressContainedButton(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle? = null,
    uppercaseText: Boolean = false,
    enabled: Boolean = true,
    inProgress: Boolean = false,
    progressIndicatorHeight: Dp = progressIndicatorSize(),
    icon: @Composable (() -> Unit)? = null,
    iconModifier: Modifier = Modifier.size(standardSpacing()),
    contentPadding: PaddingValues = buttonPaddingDefault,
    contentColor: Color = MaterialTheme.colors.onPrimary,
    backgroundColor: Color = MaterialTheme.colors.primary,
    shape: Shape = MaterialTheme.shapes.small,
    progressStrokeWidth: Dp = ProgressIndicatorDefaults.StrokeWidth,
    onClick: () -> Unit
) {
    // The Box wraps the button and centers the indicator over it; modifier goes to the button, so
    // a caller's width applies to the button. Keying remember on inProgress and onClick rebuilds
    // the click guard when either changes; without the keys it would keep the inProgress and
    // onClick from the first composition. enabled is passed through unchanged, so the button is
    // not greyed out while loading.
    Box(
        contentAlignment = Alignment.Center,
    ) {
        // While in progress the label is hidden and clicks are ignored
        SkContainedButton(
            modifier = modifier,
            text = text,
            textStyle = textStyle,
            uppercaseText = uppercaseText,
            enabled = enabled,
            icon = icon,
            iconModifier = iconModifier,
            contentPadding = contentPadding,
            contentColor = if (inProgress) Color.Transparent else contentColor,
            backgroundColor = backgroundColor,
            shape = shape,
            onClick = remember(inProgress, onClick) { { if (!inProgress) onClick() } }
        )

        // The indicator is emitted after the button, so it draws on top; its size defaults to
        // progressIndicatorSize().
        if (inProgress) {
            CircularProgressIndicator(
                modifier = Modifier.size(progressIndicatorHeight),
                strokeWidth = progressStrokeWidth
            )
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun SkProgressContainedButtonPreview() {
    // Renders the loading state with a 2.dp indicator, a 4.dp stroke and TextStyle.Default in
    // place of buttonLabel.
    Theme {
        SkProgressContainedButton(
            text = "Hello button",
            onClick = {},
            textStyle = TextStyle.Default,
            inProgress = true,
            progressIndicatorHeight = 2.dp,
            progressStrokeWidth = 4.dp
        )
    }
}
