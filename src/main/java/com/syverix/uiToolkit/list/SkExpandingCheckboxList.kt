/*
 * Renders a collapsible block of labelled checkboxes whose open state and check values both belong
 * to the caller. SkExpandingCheckboxList draws an optional header and, only while expanded, one
 * row per map entry. Header taps and checkbox taps change nothing here; they report the requested
 * value through onExpandedChanged or onCheckedChange, so the caller must pass back a new
 * isExpanded or checkList before anything on screen moves. The chevron angle is animated from
 * isExpanded and handed to the header, while the outer Row animates its size as rows appear or
 * vanish.
 */
package com.syverix.uiToolkit.list

import android.annotation.SuppressLint
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.R
import com.syverix.uiToolkit.SkCheckbox
import com.syverix.uiToolkit.modifier.defaultPadding
import com.syverix.uiToolkit.theme.AppTheme as ComposeToolkitTheme
import com.syverix.uiToolkit.theme.dividerColor
import com.syverix.uiToolkit.theme.defaultTextStyle
import com.syverix.uiToolkit.theme.skSubtitleBold
import com.syverix.uiToolkit.theme.listBackgroundColor

/**
 * Stateless entry point: isExpanded and checkList are read on each composition and never stored,
 * so the list shows exactly what the caller last passed in.
 */
@Composable
fun SkExpandingCheckboxList(
    modifier: Modifier = Modifier,
    title: String,
    isExpanded: Boolean = false,
    showHeader: Boolean = true,
    checkList: Map<String, Boolean>,
    onExpandedChanged: (Boolean) -> Unit = {},
    onCheckedChange: (String, Boolean) -> Unit = { _, _ -> }
) {
    // The chevron points up while expanded and is turned around while collapsed
    val rotationState by animateFloatAsState(
        targetValue = if (isExpanded) 0f else 180f,
        label = ""
    )

    // The caller's modifier is chained after the background and size animation, so padding passed
    // in sits inside the coloured area, and the height change on expand or collapse runs for 250
    // ms at constant speed.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.listBackgroundColor())
            .animateContentSize(animationSpec = tween(durationMillis = 250, easing = LinearEasing))
            .then(modifier)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // With showHeader false there is no tap target for toggling, so only the caller can
            // open or close the list.
            if (showHeader) {
                ListHeader(
                    title = title,
                    rotationState = rotationState,
                    onClick = {
                        onExpandedChanged.invoke(!isExpanded)
                    }
                )
            }
            // Collapsing removes the rows from composition rather than hiding them, which is what
            // lets animateContentSize shrink the Row.
            if (isExpanded) {
                CheckedOptionList(
                    showDivider = showHeader,
                    checkList = checkList,
                    onCheckedChange = { key, checked ->
                        onCheckedChange.invoke(key, checked)
                    }
                )
            }
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun ListHeader(
    title: String,
    rotationState: Float,
    onClick: () -> Unit
) {
    // The whole header width is clickable, not just the chevron.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.padding(top = defaultPadding(), bottom = defaultPadding()),
            text = title,
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.skSubtitleBold
        )
        // The title doubles as the chevron's accessibility description.
        Icon(
            painter = painterResource(R.drawable.ic_chevron_up),
            contentDescription = title,
            modifier = Modifier
                .wrapContentSize()
                .padding(end = defaultPadding(), top = defaultPadding(), bottom = defaultPadding())
                .alpha(ContentAlpha.medium)
                .rotate(rotationState),
            tint = MaterialTheme.colors.onSurface
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun CheckedOptionList(
    showDivider: Boolean,
    checkList: Map<String, Boolean>,
    onCheckedChange: (String, Boolean) -> Unit = { _, _ -> }
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        if (showDivider) {
            Divider(
                modifier = Modifier
                    .background(Color.White)
                    .padding(end = defaultPadding()),
                color = MaterialTheme.colors.dividerColor(),
                thickness = 1.dp
            )
        }

        // Rows follow the map's iteration order, and each key appears once because a Map cannot
        // hold duplicates; an empty map leaves only the divider.
        checkList.forEach { checkItem ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = defaultPadding()),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = checkItem.key,
                    style = defaultTextStyle,
                    color = MaterialTheme.colors.onSurface
                )
                SkCheckbox(
                    checked = checkItem.value,
                    onCheckedChange = { onCheckedChange.invoke(checkItem.key, !checkItem.value) },
                    modifier = Modifier.padding(0.dp)
                )
            }
        }
    }
}

@SuppressLint("UnrememberedMutableState")
@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun SkExpandingCheckboxListPreview() {
    ComposeToolkitTheme {
        // Both states are created with mutableStateOf but without remember, which the SuppressLint
        // annotation allows for this preview.
        class ExpandableCheckboxList(
            title: String,
            checkList: Map<String, Boolean>
        ) {

            val titleState = mutableStateOf(title)
            val checkListState = mutableStateOf<Map<String, Boolean>>(checkList)

            fun getContent() = Pair(titleState, checkListState)
        }

        val list = mapOf("Store" to true, "List" to true, "NgList" to true, "Filter" to true)
        val expandingCheckboxList = ExpandableCheckboxList("checkbox list", list)
        val (title, checkList) = expandingCheckboxList.getContent()

        // isExpanded is fixed to true and onExpandedChanged is left at its default, so tapping the
        // header does not collapse the preview.
        SkExpandingCheckboxList(
            title = title.value,
            checkList = checkList.value,
            isExpanded = true,
            onCheckedChange = { key, value ->
                checkList.value = checkList.value.toMutableMap().apply {
                    put(key, value)
                }
            }
        )
    }
}
