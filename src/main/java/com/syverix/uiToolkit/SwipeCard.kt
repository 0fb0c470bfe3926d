/*
 * Draws a card whose content Surface can slide left to expose a delete button drawn behind it.
 * SwipeCard clips the whole stack to the caller's corner radii and places the button at the end
 * edge underneath. It animates the Surface's horizontal offset from the isRevealed flag passed in,
 * and no gesture is read here, so the caller owns the revealed state. The preview shows a closed
 * white 64 dp card inside AppTheme.
 */
package com.syverix.uiToolkit

import android.annotation.SuppressLint
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.syverix.uiToolkit.modifier.debouncedClickable as clickableWithDefaults
import com.syverix.uiToolkit.theme.AppTheme
import kotlin.math.roundToInt

/**
 * Length in milliseconds of the tween that slides the card between closed and revealed.
 */
private const val ANIMATION_DURATION = 500

/**
 * How far the content slides left when revealed; this is larger than DELETE_BUTTON_WIDTH, so the
 * Surface moves past the button's left edge.
 */
private val REVEAL_OFFSET = 200.dp
private val DELETE_BUTTON_WIDTH = 76.dp

@SuppressLint("UnusedTransitionTargetStateParameter")
@Composable
fun SwipeCard(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    topCorner: Dp = 0.dp,
    bottomCorner: Dp = 0.dp,
    isRevealed: Boolean,
    onDelete: () -> Unit = {},
    clickable: Boolean = false,
    onClick: () -> Unit = {},
    content: @Composable () -> Unit
) {
    // Clipping is on the outer Box, so the sliding Surface and the button behind it share one
    // rounded outline. The click handler is attached only when clickable is true; otherwise
    // onClick is never called.
    val cardModifier = modifier.clip(
        RoundedCornerShape(topCorner, topCorner, bottomCorner, bottomCorner)
    ).let { if (clickable) it.clickableWithDefaults {
        onClick.invoke()
    } else it }

    Box(
        modifier = cardModifier,
        contentAlignment = Alignment.CenterEnd
    ) {
        // Non-square corners of the delete button get one extra dp of radius
        val deleteTopCorner = if (topCorner == 0.dp) topCorner else 1.dp + topCorner
        // For example, a topCorner of 8.dp gives the button a 9.dp radius, while 0.dp stays
        // square.
        val deleteBottomCorner = if (bottomCorner == 0.dp) bottomCorner else 1.dp + bottomCorner

        Row(
            modifier = Modifier.matchParentSize(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The shape's arguments run topStart, topEnd, bottomEnd, bottomStart, so only the
            // button's end-side corners are rounded, matching the card's clipped right edge.
            Button(
                onClick = onDelete,
                modifier = Modifier
                    .fillMaxHeight()
                    .width(DELETE_BUTTON_WIDTH),
                shape = RoundedCornerShape(
                    0.dp,
                    deleteTopCorner,
                    deleteBottomCorner,
                    0.dp
                ),
                colors = ButtonDefaults.textButtonColors(
                    backgroundColor = MaterialTheme.colors.error
                )
            ) {
                Icon(imageVector = Icons.Filled.Delete, contentDescription = null)
            }
        }

        // Built once for this position in the composition, so later changes to isRevealed do not
        // rebuild it; its target starts as the opposite of the first isRevealed value.
        val swipeCardTransition = remember {
            MutableTransitionState(isRevealed).apply {
                targetState = !isRevealed
            }
        }

        val transition = updateTransition(swipeCardTransition, label = "Card offset transition")

        // The target lambda ignores the state it is given and reads isRevealed directly, which is
        // why the unused-target-state lint check is suppressed on SwipeCard.
        val offsetTransition by transition.animateFloat(
            transitionSpec = { tween(ANIMATION_DURATION) },
            label = "Card offset transition"
        ) {
            // REVEAL_OFFSET.value is the raw number of the Dp (200f for 200.dp). It is converted
            // to pixels with the screen density where the offset is applied.
            if (isRevealed) -REVEAL_OFFSET.value else 0f
        }

        Surface(
            modifier = Modifier
                .offset {
                    // Reading offsetTransition inside the offset lambda defers the read to
                    // placement, so each animation frame moves the Surface without recomposing it.
                    // Example: when revealed at density 2.5, -200 dp becomes -500 px.
                    IntOffset(
                        (offsetTransition.dp.toPx()).roundToInt(),
                        0
                    )
                }
                .border(0.dp, Color.Transparent),
            shape = RoundedCornerShape(0.dp),
            color = backgroundColor,
            elevation = 0.dp,
            content = content
        )
    }
}

@Composable
@PreviewLightDark
fun SwipeCardPreview() {
    AppTheme {
        SwipeCard(
            backgroundColor = Color.White,
            isRevealed = false
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp)
            )
        }
    }
}
