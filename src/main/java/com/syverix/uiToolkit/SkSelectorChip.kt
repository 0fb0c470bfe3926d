/*
 * Draws a toggle chip as a filled button when selected and as an outlined button when not, and
 * each click reports the opposite of the current selected state to onSelectedChange. The caller
 * holds the selected flag, so the chip only changes its look once the caller passes the new value
 * back. Both branches share one minimum height, padding, corner shape and animated background
 * color.
 */
package com.syverix.uiToolkit

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationConstants
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.button.SkContainedButton as skContainedButton
import com.syverix.uiToolkit.button.SkOutlinedButton as skOutlinedButton
import com.syverix.uiToolkit.theme.skBody
import com.syverix.uiToolkit.theme.skBodyBold
import com.syverix.uiToolkit.theme.themeColor
import com.syverix.uiToolkit.theme.themeColorAlt

@Composable
fun SkSelectorChip(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean,
    enabled: Boolean = true,
    onSelectedChange: (Boolean) -> Unit = @ExcludeFromJacocoGeneratedReport {},
) {
    // Selected chips take the theme color and unselected ones the alternate theme color; this is
    // the target that the background animates toward.
    val containerColor = if (selected)
        themeColor(MaterialTheme.colors)
    else
        themeColorAlt(MaterialTheme.colors)

    // This is declared outside the if, so its state survives the swap between the two button
    // types. The color therefore fades over half the default Compose duration instead of jumping.
    val chipBackground by animateColorAsState(
        targetValue = containerColor,
        animationSpec = tween(durationMillis = AnimationConstants.DefaultDurationMillis / 2),
        label = "ChipBackgroundAnimation"
    )

    val chipModifier = modifier
        .heightIn(
            min = dimensionResource(R.dimen.selectable_button_height)
        )

    val textPadding = PaddingValues(dimensionResource(R.dimen.margin_small))

    val chipShape = RoundedCornerShape(
        dimensionResource(R.dimen.selectable_button_rounded_corner)
    )

    if (selected) {
        skContainedButton(
            modifier = chipModifier,
            text = text,
            textStyle = MaterialTheme.typography.skBodyBold,
            false,
            enabled = enabled,
            onClick = {
                onSelectedChange.invoke(false)
            },
            backgroundColor = chipBackground,
            shape = chipShape,
            contentPadding = textPadding,
        )

    } else {
        skOutlinedButton(
            modifier = chipModifier,
            text = text,
            textStyle = MaterialTheme.typography.skBody,
            false,
            enabled = enabled,
            onClick = {
                onSelectedChange.invoke(true)
            },
            backgroundColor = chipBackground,
            shape = chipShape,
            contentPadding = textPadding,
        )
    }
}

/**
 * Shows the selected look with the default no-op callback, so clicking it changes nothing.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
fun SkSelectorChipSelectedPreview() {
    com.syverix.uiToolkit.SkSelectorChip(
        text = "Text",
        selected = true
    )
}

/**
 * Shows the unselected look; with no callback wired in, it stays unselected when clicked.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
fun SkSelectorChipUnSelectedPreview() {
    com.syverix.uiToolkit.SkSelectorChip(
        text = "Text",
        selected = false
    )
}
