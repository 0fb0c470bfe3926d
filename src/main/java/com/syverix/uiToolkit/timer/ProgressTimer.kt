package com.syverix.uiToolkit.timer

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.modifier.progressIndicatorSize
import com.syverix.uiToolkit.spacer.HorizontalSpacer
import com.syverix.uiToolkit.text.AnnotatedText
import com.syverix.uiToolkit.theme.AppTheme as Theme
import com.syverix.uiToolkit.theme.skBody
import com.syverix.uiToolkit.theme.themeColor

/**
 * Compound composable for a timer progress UI
 *
 * @param tick State variable used to advance the timer
 * @param annotatedTextResource String resource holding an annotated string with a clickable code segment
 * @param modifier
 * @param startTimer Flag which triggers timer start
 * @param isLoading Flag which displays a loading indicator
 * @param isEnabled Flag which displays an active or inactive look & feel to the timer
 * @param tickMillis Duration of timer tick, i.e. 1000 = 1s, 2000 = 2s, etc.
 * @param onTimeout Callback called after timer program is complete
 * @param onTextClicked Callback called after annotated string is clicked
 *
 */
@Composable
fun ProgressTimer(
    tick: MutableState<Int>,
    @StringRes annotatedTextResource: Int,
    modifier: Modifier = Modifier,
    startTimer: Boolean = true,
    isLoading: Boolean = false,
    isEnabled: Boolean = true,
    tickMillis: Long = 1000L,
    onTimeout: () -> Unit = {},
    onTextClicked: () -> Unit = {},
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The positional 2 sits between named arguments, so it binds to Timer's third parameter by
        // position; reordering Timer's parameters would silently change its meaning.
        Timer(
            tick = tick,
            startTimer = startTimer,
            2,
            tickMillis = tickMillis,
            onTimeout = {
                onTimeout()
            }
        )
        HorizontalSpacer()
        // Body text and the clickable span share one colour rule: primary when enabled, themeColor
        // otherwise, so both read as inactive together.
        val annotatedStyle = MaterialTheme.typography.skBody.copy(
            color = if (isEnabled) {
                MaterialTheme.colorScheme.primary
            } else {
                themeColor(MaterialTheme.colorScheme)
            }
        )

        // The underline appears only when enabled, so the code segment reads as clickable only
        // when AnnotatedText is also given isEnabled = true.
        val spanStyle = if (isEnabled) {
            SpanStyle(
                color = MaterialTheme.colorScheme.primary,
                textDecoration = TextDecoration.Underline
            )
        } else {
            SpanStyle(
                color = themeColor(MaterialTheme.colorScheme),
                textDecoration = TextDecoration.None
            )
        }

        AnnotatedText(
            annotatedTextResource = annotatedTextResource,
            enabled = isEnabled,
            style = annotatedStyle,
            linkStyle = spanStyle,
            onTextLinkClick = {
                onTextClicked.invoke()
            }
        )
        // The indicator and its leading spacer appear only while loading, so the row's width
        // changes when isLoading flips.
        if (isLoading) {
            HorizontalSpacer()
            // The indicator has no progress argument, so it is indeterminate and does not follow
            // the timer's tick.
            CircularProgressIndicator(
                modifier = Modifier.size(progressIndicatorSize()),
                color = if (isEnabled) {
                    MaterialTheme.colorScheme.primary
                } else {
                    themeColor(MaterialTheme.colorScheme)
                },
                strokeWidth = 3.dp
            )
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
private fun TimerPreview() {
    // The preview renders an empty Theme and shows no ProgressTimer.
    Theme {
    }
}
