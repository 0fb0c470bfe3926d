/*
 * Renders a vertical list of labelled checkboxes, one row per item, and reports the whole set of
 * checked items after each click. A remembered state map holds a checked flag per item. A click
 * flips that row's entry and then sends every key whose flag is true to onSelectionChange. Once
 * the map has an entry for an item, the map, not selectedItems, decides what that row shows, so
 * the caller's set only seeds it.
 */
package com.syverix.uiToolkit.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.SkCheckbox
import com.syverix.uiToolkit.modifier.defaultPadding as startPadding
import com.syverix.uiToolkit.modifier.defaultPadding as endPadding
import com.syverix.uiToolkit.modifier.smallPadding as verticalPadding
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer as SkSpacer
import com.syverix.uiToolkit.theme.AppTheme as SkTheme
import com.syverix.uiToolkit.theme.dividerColor
import com.syverix.uiToolkit.theme.skSubtitle

/**
 * Shows three options with the second one checked, in both day and night previews.
 */
@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun Preview() {
    SkTheme {
        SkCheckedOptionList(
            isEnabled = true,
            items = listOf("Option 1", "Option 2", "Option 3"),
            selectedItems = setOf("Option 2"),
            onSelectionChange = {},
        )
    }
}

@Composable
fun SkCheckedOptionList(
    modifier: Modifier = Modifier,
    isEnabled: Boolean,
    items: List<String>,
    selectedItems: Set<String>,
    onSelectionChange: (Set<String>) -> Unit,
) {
    // The map is built once from the first items and selectedItems; later changes to either are
    // ignored, and an item added later starts from selectedItems. Duplicate items share one entry.
    val itemsMap =
        remember { mutableStateMapOf(*items.map { it to selectedItems.contains(it) }.toTypedArray()) }
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        items.forEachIndexed { index, item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = startPadding(),
                        end = endPadding(),
                        top = verticalPadding(),
                        bottom = verticalPadding(),
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the label all the width left in the row, which pushes the
                // spacer and checkbox to the end.
                Text(
                    text = item,
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.skSubtitle,
                    color = MaterialTheme.colors.onSurface,
                )
                SkSpacer()
                // isChecked is captured in this composition, so the click handler below stores the
                // opposite of what the row showed instead of reading the map again.
                val isChecked = itemsMap[item] ?: selectedItems.contains(item)
                // The reported set comes from a copy of the whole map. An item that has been
                // removed from items but is still stored as true is therefore still reported.
                SkCheckbox(
                    modifier = Modifier.testTag(item),
                    checked = isChecked,
                    enabled = isEnabled,
                    onCheckedChange = {
                        itemsMap[item] = !isChecked
                        onSelectionChange(itemsMap.toMap().filter { it.value }.keys)
                    },
                )
            }
            // No divider after the last item
            if (index != items.size - 1) {
                // The start padding indents the divider so that it lines up with the row labels.
                Divider(
                    modifier = Modifier
                        .background(Color.White)
                        .padding(start = startPadding()),
                    color = MaterialTheme.colors.dividerColor(),
                    thickness = 1.dp,
                )
            }
        }
    }
}
