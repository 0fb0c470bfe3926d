/*
 * Shows a screen where the user picks one "discipline not listed" type from a list of radio rows
 * and submits it. The current choice is held locally. Tapping submit pushes an OnSubmitClicked
 * event carrying that choice to the caller. While state.isLoading is true, the submit button shows
 * progress and both the button and the rows are disabled.
 */
package com.syverix.profile.registration.discipline.notlisted

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.profile.R
import com.syverix.profile.registration.ui.OnboardingHeader
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.button.ProgressButtonSubmit
import com.syverix.uiToolkit.list.RadioButtonRow
import com.syverix.uiToolkit.modifier.defaultPadding as screenPadding
import com.syverix.uiToolkit.modifier.resourceTestTag as tagged
import com.syverix.uiToolkit.modifier.defaultPadding as windowInsets
import com.syverix.uiToolkit.scroll.VerticalScrollableColumn
import com.syverix.uiToolkit.spacer.ExtraLargeVerticalSpacer as ColumnSpacerBottom
import com.syverix.uiToolkit.spacer.VerticalSpacer as ColumnSpacerTop
import com.syverix.uiToolkit.theme.AppTheme as Theme
import com.syverix.uiToolkit.theme.skHeadline2
import com.syverix.uiToolkit.toolbar.Toolbar
import com.syverix.uiToolkit.toolbar.ToolbarBackNavigationIcon

@Composable
fun DisciplineNotListedScreen(state: DisciplineNotListedContract.State, onBack: () -> Unit, push: (DisciplineNotListedContract.Event) -> Unit) {
	// The selection lives only in this composable and is seeded once from state.type. Because
	// remember has no key, a later state.type does not replace a choice already held. The caller
	// learns the pick only through the submit event.
	var selectedDisciplineNotFoundType: DisciplineNotListedType by remember { mutableStateOf(state.type) }
	Theme {
		// screenPadding and windowInsets are both aliases of defaultPadding, so the top,
		// bottom-bar, horizontal and per-row spacing all share one value.
		Scaffold(
			modifier = Modifier.padding(top = screenPadding()),
			topBar = {
				Toolbar(
					backgroundColor = MaterialTheme.colors.onBackground,
					elevation = 0.dp,
					navigationIcon = { ToolbarBackNavigationIcon(onBack) }
				)
			},
			bottomBar = {
				ProgressButtonSubmit(
					modifier = Modifier.padding(windowInsets()),
					loading = state.isLoading,
					enabled = !state.isLoading,
					onClick = { push(DisciplineNotListedContract.Event.OnSubmitClicked(selectedDisciplineNotFoundType)) }
				)
			}
		) { innerPadding: PaddingValues ->
			VerticalScrollableColumn(Modifier.padding(horizontal = windowInsets()).padding(innerPadding)) {
				ColumnSpacerTop()
				OnboardingHeader(
					title = R.string.discipline_not_found_onboarding_title,
					description = R.string.discipline_not_found_onboarding_description
				)
				ColumnSpacerBottom()
				Text(
					text = stringResource(id = R.string.discipline_not_found_onboarding_selector_title),
					modifier = Modifier.padding(bottom = screenPadding()),
					color = MaterialTheme.colors.onSurface,
					style = MaterialTheme.typography.skHeadline2
				)
				// One row is built per enum entry, in declaration order. At most one row shows as
				// selected, because each row compares its type against the single held value. Rows
				// are disabled while loading, like the submit button, so the choice cannot change
				// mid-request. Each row's test tag reuses the same string resource as its label.
				DisciplineNotListedType.entries.forEach { type: DisciplineNotListedType ->
					RadioButtonRow(
						modifier = Modifier.tagged(type.stringRes).padding(bottom = screenPadding()),
						selected = selectedDisciplineNotFoundType == type,
						enabled = !state.isLoading,
						content = { Text(stringResource(id = type.stringRes)) },
						onClick = { selectedDisciplineNotFoundType = type }
					)
				}
			}
		}
	}
}

/**
 * Preview only and excluded from coverage; it starts with the first type selected and nothing loading.
 */
@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
fun Preview() = Theme {
	DisciplineNotListedScreen(
		state = DisciplineNotListedContract.State(type = DisciplineNotListedType.HealthcareProfessional, isLoading = false),
		onBack = {},
		push = {}
	)
}
