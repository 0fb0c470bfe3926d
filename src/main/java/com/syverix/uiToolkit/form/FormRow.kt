/*
 * Lays out one form row: a Row that spans its parent, inset on both sides by defaultPadding, with
 * smallPadding between items and the items centred vertically.
 */
package com.syverix.uiToolkit.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syverix.uiToolkit.modifier.defaultPadding
import com.syverix.uiToolkit.modifier.smallPadding

/** One full-width row of a form, with the form's side padding between its items. */
@Composable
fun FormRow(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    // The side padding comes after fillMaxWidth, so the row spans the parent while its items sit
    // inside the inset. A modifier passed in is applied before both.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = defaultPadding()),
        horizontalArrangement = Arrangement.spacedBy(smallPadding()),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}
