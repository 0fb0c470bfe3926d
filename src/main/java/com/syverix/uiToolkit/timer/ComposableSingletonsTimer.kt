/*
 * Holds a composable lambda that stacks two Timer instances in a Column: one with default styling,
 * and one given a theme text style, the primary color and a 2.dp border.
 */
package com.syverix.uiToolkit.timer

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.unit.dp
import com.syverix.uiToolkit.theme.skTitle

object ComposableSingletonsTimer {
    // Two sample timers: a plain one starting at 60 and a styled one starting at 100
    val lambda1: @Composable (() -> Unit) = {
        Column {
            // mutableIntStateOf holds a primitive Int, and remember keeps it across recompositions
            // so the count does not restart at 60.
            val _time = remember { mutableIntStateOf(60) }
            Timer(_time, padLength = 2, onTimeout = {

            })
            val _time2 = remember { mutableIntStateOf(100) }
            // Besides the styling arguments, this timer differs from the first only in padLength.
            Timer(
                _time2,
                padLength = 3,
                textStyle = MaterialTheme.typography.skTitle,
                color = MaterialTheme.colors.primary,
                borderWidth = 2.dp,
                onTimeout = {

                }
            )
        }
    }
}
