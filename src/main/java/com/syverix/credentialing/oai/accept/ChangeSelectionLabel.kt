/*
 * Shows the change-selection string resource as text padded vertically by marginDefault and not at
 * all horizontally. The RowScope receiver means it can only be called inside a Row.
 */
package com.syverix.credentialing.oai.accept

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syverix.credentialing.R

@Composable
internal fun RowScope.ChangeSelectionLabel(marginDefault: Dp) {
    Text(
        text = stringResource(R.string.oai_change_selection),
        modifier = Modifier.padding(
            start = 0.dp,
            top = marginDefault,
            end = 0.dp,
            bottom = marginDefault
        )
    )
}
