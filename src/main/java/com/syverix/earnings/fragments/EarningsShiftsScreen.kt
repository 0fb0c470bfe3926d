/*
 * Renders the earnings shifts screen inside the app theme, as a scaffold with a toolbar and a body
 * chosen by state.loading. The toolbar's back icon sends OnBackClicked through push, and events
 * from the list go out through the same callback. The preview builds a State with sample earnings,
 * no scroll target and a push that does nothing.
 */
package com.syverix.earnings.fragments

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import com.syverix.earnings.EarningsShiftsContract
import com.syverix.earnings.compose.EarningsList
import com.syverix.earnings.compose.EarningsLoadingState
import com.syverix.earnings.domain.model.testdata.createSampleEarnings
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.theme.AppTheme as Theme
import com.syverix.uiToolkit.toolbar.Toolbar
import com.syverix.uiToolkit.toolbar.ToolbarBackNavigationIcon

@Composable
internal fun EarningsShiftsScreen(
    title: String,
    state: EarningsShiftsContract.State,
    scrollToIndex: Int?,
    push: (EarningsShiftsContract.Event) -> Unit,
) {
    Theme {
        Scaffold(
            topBar = {
                Toolbar(
                    title = title,
                    navigationIcon = {
                        ToolbarBackNavigationIcon { push(EarningsShiftsContract.Event.OnBackClicked) }
                    },
                )
            },
            backgroundColor = MaterialTheme.colors.background,
        ) {
            // While loading, the list is not composed at all, so scrollToIndex can only take
            // effect once loading is false.
            if (state.loading) {
                EarningsLoadingState(false)
            } else {
                // scrollToIndex is passed through unchanged as scrollToPosition, including when it
                // is null.
                EarningsList(
                    state = state,
                    scrollToPosition = scrollToIndex,
                    push = { push(it) },
                )
            }
        }
    }
}

@DayAndNightPreview
@Composable
@ExcludeFromJacocoGeneratedReport
private fun Preview() {
    // Only earnings is set on State here, so every other field keeps its default value.
    EarningsShiftsScreen(
        title = "Oct 15 - Oct 21",
        state = EarningsShiftsContract.State(
            earnings = createSampleEarnings(),
        ),
        scrollToIndex = null,
        push = @ExcludeFromJacocoGeneratedReport {},
    )
}
