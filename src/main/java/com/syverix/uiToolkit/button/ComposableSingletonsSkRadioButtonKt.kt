/*
 * Holds two composable lambdas with a BoxScope receiver, each stacking four SkRadioButton calls in
 * a Column: selected true, then false, each shown once with enabled left at its default and once
 * with enabled set to false.
 */
package com.syverix.uiToolkit.button

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

object ComposableSingletonsSkRadioButtonKt {
    /**
     * Every onClick is empty, so tapping never changes anything; each button keeps the fixed
     * selected value given here.
     */
    val lambda_1: @Composable BoxScope.() -> Unit = {
        Column {
            SkRadioButton(
                selected = true,
                onClick = {},
            )
            SkRadioButton(
                selected = true,
                onClick = {},
                enabled = false,
            )
            SkRadioButton(
                selected = false,
                onClick = {},
            )
            SkRadioButton(
                selected = false,
                onClick = {},
                enabled = false,
            )
        }
    }
    /**
     * Builds the same four buttons in the same order as lambda_1.
     */
    val lambda_2: @Composable BoxScope.() -> Unit = {
        Column {
            SkRadioButton(
                selected = true,
                onClick = {},
            )
            SkRadioButton(
                selected = true,
                onClick = {},
                enabled = false,
            )
            SkRadioButton(
                selected = false,
                onClick = {},
            )
            SkRadioButton(
                selected = false,
                onClick = {},
                enabled = false,
            )
        }
    }
}
