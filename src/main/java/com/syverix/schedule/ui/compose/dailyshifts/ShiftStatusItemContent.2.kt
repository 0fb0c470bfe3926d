package com.syverix.schedule.ui.compose.dailyshifts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import com.syverix.coredomain.model.shift.Shift
import com.syverix.uiToolkit.modifier.horizontalMargin
import com.syverix.uiToolkit.modifier.verticalMargin

/**
 * This function returns the composable for a shift status item showing the different status of the shift
 */
@Composable
fun ShiftStatusItemContent(
    shift: Shift,
    currentlyCheckedInShifts: List<String>
) {

    // Width and surface background sit on the same modifier as the padding, so the colour fills
    // the padded area too.
    val itemModifier = Modifier
        .fillMaxWidth()
        .background(color = MaterialTheme.colors.surface)

    val horizontalMargins = horizontalMargin()
    val verticalMargins = verticalMargin()

    // The bottom padding uses the horizontal margin, not the vertical one, so the bottom inset
    // follows horizontalMargin().
    Column(
        modifier = itemModifier.padding(
            start = horizontalMargins,
            top = verticalMargins,
            end = horizontalMargins,
            bottom = horizontalMargins
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The shift and the IDs of checked-in shifts pass straight through to
        // shiftStatusConstraints, which lays out the status rows.
        ConstraintLayout { shiftStatusConstraints(shift, currentlyCheckedInShifts) }
    }
}
