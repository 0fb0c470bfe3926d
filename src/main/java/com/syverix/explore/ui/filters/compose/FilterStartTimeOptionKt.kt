/*
 * Draws one selectable start-time tile for a filter screen and reports taps to its caller, who
 * owns the selected state. The incoming startTime text is matched against the display names of
 * StartTimeInfo entries, with MORNING used when nothing matches. The matched entry supplies the
 * icon, name and description. The selected flag alone sets the border, icon and text colours, and
 * whether the check mark shows.
 */
package com.syverix.explore.ui.filters.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syverix.explore.R
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.modifier.defaultPadding as horizontalSpacing
import com.syverix.uiToolkit.modifier.defaultPadding as verticalSpacing
import com.syverix.uiToolkit.theme.AppTheme
import com.syverix.uiToolkit.theme.skCaptionSemiBold
import com.syverix.uiToolkit.theme.skOverline
import com.syverix.uiToolkit.theme.selectedColor

/**
 * Tapping never changes state here: it calls onSelectionChange with the resolved display name and
 * the inverse of selected, and the tile only redraws once the caller passes a new selected value
 * back in.
 */
@Composable
fun filterStartTimeOption(
    startTime: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onSelectionChange: (String, Boolean) -> Unit = { _, _ -> },
) {
    val rectCornerRadius = 4.dp

    // This single colour is shared by the border, the entry icon and both texts, so selection
    // recolours all of them together.
    val startTimeColour = if (selected) MaterialTheme.colors.selectedColor else colorResource(R.color.neu4)

    // Used to determine the `StartTimeInfo` entry for the icon and labels
    val startTimeOption =
        StartTimeInfo
            .values()
            .toList()
            .firstOrNull {
                // The match compares localized text, so startTime must be in the current locale's
                // wording. firstOrNull is inline, which allows this composable call inside its
                // lambda, and the first matching entry wins.
                stringResource(id = it.displayNameRes) == startTime
            }

    // When startTime matches no entry, the callback reports MORNING's name rather than the text
    // passed in. For example, an unmatched "Late" comes back as MORNING's display name.
    val displayName = stringResource(id = (startTimeOption ?: StartTimeInfo.MORNING).displayNameRes)

    // The caller's modifier is chained after the tile's own click, clip, background, border and
    // padding, so it applies inside them.
    Box(
        modifier =
            Modifier
                .clickable(onClick = {
                    onSelectionChange(
                        displayName,
                        !selected,
                    )
                })
                .clip(RoundedCornerShape(rectCornerRadius))
                .background(colorResource(R.color.neu1))
                .border(1.dp, startTimeColour, RoundedCornerShape(rectCornerRadius))
                .padding(start = horizontalSpacing(), end = horizontalSpacing())
                .then(modifier),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The check is tinted transparent rather than removed, so it keeps its 20dp of space
            // and the tile's height does not jump when selection toggles.
            val checkIconColour = if (selected) MaterialTheme.colors.selectedColor else Color.Transparent
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = "",
                modifier =
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .offset(y = (-2).dp)
                        .size(20.dp),
                tint = checkIconColour,
            )
            // Negative offsets shift drawing upward without changing measured size, pulling the
            // icon and texts up toward the check mark.
            Icon(
                imageVector = (startTimeOption ?: StartTimeInfo.MORNING).icon,
                contentDescription = "",
                modifier =
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .offset(y = -verticalSpacing())
                        .size(20.dp),
                tint = startTimeColour,
            )
            Text(
                text = stringResource(id = (startTimeOption ?: StartTimeInfo.MORNING).displayNameRes),
                modifier =
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .offset(y = -verticalSpacing()),
                color = startTimeColour,
                style = MaterialTheme.typography.skCaptionSemiBold,
                textAlign = TextAlign.Center,
            )
            // The description uses the same matched-or-MORNING fallback as the name, so the two
            // texts always describe the same entry.
            Text(
                text = stringResource(id = (startTimeOption ?: StartTimeInfo.MORNING).descriptionRes),
                modifier =
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .offset(y = -verticalSpacing()),
                color = startTimeColour,
                style = MaterialTheme.typography.skOverline,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
private fun startTimeOptionsPreview() {
    AppTheme {
    }
}
