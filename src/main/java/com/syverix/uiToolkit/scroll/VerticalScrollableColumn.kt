package com.syverix.uiToolkit.scroll

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import com.syverix.uiToolkit.modifier.verticalScrollBar

/** A Column that scrolls vertically, with a scroll bar while [showScrollBar] is set. */
@Composable
fun VerticalScrollableColumn(
    modifier: Modifier = Modifier,
    scrollState: ScrollState = rememberScrollState(),
    showScrollBar: Boolean = true,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    isScrollEnabled: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
) = Column(
    modifier = modifier
        .verticalScroll(scrollState, enabled = isScrollEnabled)
        .then(if (showScrollBar) Modifier.verticalScrollBar(scrollState) else Modifier),
    verticalArrangement = verticalArrangement,
    horizontalAlignment = horizontalAlignment,
    content = content,
)

/**
 * Hands the nested scrolling of its Compose content to the View that holds it (a bottom sheet or a
 * CoordinatorLayout), so a scrolling column inside moves together with that View.
 */
@Composable
fun NestedScrollableSurface(content: @Composable () -> Unit) =
    androidx.compose.foundation.layout.Box(Modifier.nestedScroll(rememberNestedScrollInteropConnection())) { content() }
