/*
 * Holds a composable lambda, run inside a BoxScope, that stacks two ProgressTimer instances in a
 * Column, both using the unsaved_changes string resource.
 */
package com.syverix.uiToolkit.timer

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.syverix.uiToolkit.R

object ComposableSingletonsProgressTimer {
    // Two sample progress timers, starting at 60 and at 100
    val lambda1: @Composable (BoxScope.() -> Unit) = {
        Column {
            // remember keeps each state across recompositions, so the start value is applied only
            // once and the two counts stay separate.
            val _time = remember { mutableStateOf(60) }
            ProgressTimer(_time, R.string.unsaved_changes, onTimeout = {

            })
            val _time2 = remember { mutableStateOf(100) }
            ProgressTimer(_time2, R.string.unsaved_changes, onTimeout = {

            })
        }
    }
}
