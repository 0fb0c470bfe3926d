/*
 * Holds four composable lambdas as top-level values, so each is created once and the same instance
 * is reused. One draws the back icon; the others are list-item bodies that draw a divider or a
 * spacer.
 */
package com.syverix.credentialing.documents.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.syverix.credentialing.R
import com.syverix.uiToolkit.RowItemDivider
import com.syverix.uiToolkit.modifier.smallPadding as spacerHeight

internal val lambda1: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_back),
        contentDescription = null,
        tint = MaterialTheme.colors.onSurface
    )
}
internal val lambda2: @Composable LazyItemScope.() -> Unit = {
    RowItemDivider()
}
internal val lambda3: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(spacerHeight()))
}
internal val lambda4: @Composable LazyItemScope.() -> Unit = {
    RowItemDivider()
}
