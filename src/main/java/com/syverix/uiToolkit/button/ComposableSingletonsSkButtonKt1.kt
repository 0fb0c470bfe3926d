/*
 * Defines one internal composable block that stacks two SkContainedButton calls in a Column,
 * top-aligned and start-aligned, with a VerticalSpacer between them and no-op clicks on both.
 */
package com.syverix.uiToolkit.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.spacer.VerticalSpacer

/**
 * Internal, so the block is visible only within this module.
 */
@ExcludeFromJacocoGeneratedReport
internal val lambda1: @Composable (BoxScope.() -> Unit) =
    {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SkContainedButton(
                text = "Text",
                onClick = {},
            )
            VerticalSpacer()
            // Differs from the first button only in its text and in passing buttonPaddingShort
            // instead of leaving the content padding unset.
            SkContainedButton(
                text = "Short Button Text",
                contentPadding = buttonPaddingShort,
                onClick = {},
            )
        }
    }
