/*
 * Renders the discipline selection step of onboarding from a DisciplineSelectionContract state and
 * reports user actions back through the push callback as contract events. A Loading state shows a
 * full-screen loader, Error shows a retry view, and Loaded shows a searchable discipline field, an
 * optional zip code field and a Next button. While the discipline field has focus, the toolbar,
 * header, scroll bar, zip field and button are hidden so the search results get the screen. Next
 * is enabled only once the text exactly matches a listed item and, for a listed discipline, the
 * form's validity check passes.
 */
package com.syverix.profile.registration.discipline.selection

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.profile.R
import com.syverix.profile.registration.ui.OnboardingHeader
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.button.ProgressButton
import com.syverix.uiToolkit.form.ClearableTextField
import com.syverix.uiToolkit.form.Form
import com.syverix.uiToolkit.form.SearchField
import com.syverix.uiToolkit.form.validateField
import com.syverix.uiToolkit.loading.SkLoadingFullContent
import com.syverix.uiToolkit.message.TryAgainErrorView as SkErrorMessage
import com.syverix.uiToolkit.modifier.defaultPadding as formTopSpacing
import com.syverix.uiToolkit.modifier.mediumPadding as mediumSpacing
import com.syverix.uiToolkit.modifier.defaultPadding as screenTopSpacing
import com.syverix.uiToolkit.scroll.VerticalScrollableColumn
import com.syverix.uiToolkit.spacer.ExtraLargeVerticalSpacer as bottomSpacer
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer as largeSpacer
import com.syverix.uiToolkit.spacer.MediumVerticalSpacer as mediumSpacer
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer as smallSpacer
import com.syverix.uiToolkit.theme.AppTheme
import com.syverix.uiToolkit.toolbar.Toolbar
import com.syverix.uiToolkit.toolbar.ToolbarBackNavigationIcon

/**
 * Key under which the zip code field is validated and looked up through validateField, getError,
 * hasError and isValid.
 */
private const val ZIP = "zip"

/**
 * Preview of the Loaded state built with its default arguments and no-op callbacks, excluded from
 * coverage reports.
 */
@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun DisciplineSelectionScreenPreview() {
    DisciplineSelectionScreen(
        state = DisciplineSelectionContract.State.Loaded(),
        push = { },
        onBack = { }
    )
}

/**
 * Stateless with respect to loading: the caller owns the state and reacts to events such as
 * OnInit, OnDisciplineSelect, OnListExpand and OnNextClick, while the typed text and the focus
 * flag stay local to this composable.
 */
@Composable
fun DisciplineSelectionScreen(
    state: DisciplineSelectionContract.State,
    push: (DisciplineSelectionContract.Event) -> Unit,
    onBack: () -> Unit
) {
    AppTheme {
        // Kept outside the when so it survives switches between Loading, Error and Loaded, and
        // saved across configuration changes, so a focused search field stays in its expanded
        // layout.
        var disciplineHasFocus by rememberSaveable { mutableStateOf(false) }
        Scaffold(
            modifier = Modifier.padding(top = screenTopSpacing()),
            topBar = {
                if (!disciplineHasFocus && state != DisciplineSelectionContract.State.Loading) {
                    Toolbar(
                        backgroundColor = MaterialTheme.colors.background,
                        elevation = 0.dp,
                        navigationIcon = {
                            ToolbarBackNavigationIcon(onBack)
                        },
                    )
                }
            },
            content = {
                when (state) {
                    is DisciplineSelectionContract.State.Loading -> {
                        // The toolbar is not shown in this state, because the topBar checks for
                        // Loading.
                        SkLoadingFullContent()
                    }
                    is DisciplineSelectionContract.State.Error -> {
                        // Retrying pushes OnInit, the same event the caller can use to trigger the
                        // first load.
                        SkErrorMessage(onRetry = {
                            push(DisciplineSelectionContract.Event.OnInit)
                        })
                    }
                    is DisciplineSelectionContract.State.Loaded -> {
                        // The scroll bar is hidden while searching, in step with the toolbar and
                        // the header.
                        VerticalScrollableColumn(Modifier.fillMaxSize(), showScrollBar = !disciplineHasFocus) {
                            Form {
                                val localFocusManager = LocalFocusManager.current
                                // Text, error flag and zip code are saved per composition, so they
                                // survive rotation but start empty each time the Loaded branch is
                                // entered again.
                                var disciplineText by rememberSaveable { mutableStateOf("") }
                                var isDisciplineError by rememberSaveable { mutableStateOf(false) }
                                // Resolved to display strings so they can be compared directly
                                // with the typed text and the discipline names.
                                val notListedOptions = state.notListedOptions.map { stringResource(it) }
                                // rememberSaveable runs this initializer only once, so a later
                                // Loaded state with different disciplines is reflected only after
                                // the next text change rebuilds the list.
                                var items by rememberSaveable {
                                    mutableStateOf(
                                        state.disciplines.map { it.name } + notListedOptions
                                    )
                                }
                                var zipCodeText by rememberSaveable { mutableStateOf("") }
                                // Called on every recomposition with the current zip text, so the
                                // form's ZIP entry always sees the latest value.
                                validateField(
                                    field = ZIP,
                                    value = zipCodeText
                                )
                                // The zip code is only asked for a listed discipline
                                val zipRequired = items.contains(disciplineText) && !notListedOptions.contains(disciplineText)

                                // Header is dropped while the search field is focused.
                                if (!disciplineHasFocus) {
                                    smallSpacer()
                                    OnboardingHeader(
                                        title = R.string.discipline_selection_title,
                                        description = R.string.discipline_selection_description,
                                        modifier = Modifier.padding(horizontal = mediumSpacing())
                                    )
                                }
                                // Every keystroke rebuilds the list from the state's disciplines
                                // filtered by the new text, always followed by the not-listed
                                // options so they stay selectable.
                                SearchField(
                                    modifier = Modifier.padding(top = formTopSpacing()),
                                    searchModifier = Modifier
                                        .padding(horizontal = mediumSpacing())
                                        .fillMaxWidth(),
                                    searchIconModifier = Modifier.padding(start = mediumSpacing()),
                                    label = stringResource(id = R.string.discipline),
                                    errorMessage = stringResource(id = R.string.discipline_not_found),
                                    text = disciplineText,
                                    items = items,
                                    enabled = !state.inProgress,
                                    isError = isDisciplineError,
                                    isFocused = disciplineHasFocus,
                                    onTextChange = { text ->
                                        disciplineText = text
                                        items =
                                            state.disciplines.filterDisciplineNames(text) + notListedOptions
                                        isDisciplineError = shouldShowNotListedOption(
                                            displayedItems = items,
                                            notListedOptions = notListedOptions,
                                            searchText = disciplineText
                                        )

                                        if (items.contains(disciplineText)) {
                                            // Pushed for each text change that exactly matches an
                                            // item, including a not-listed option, so typing or
                                            // picking the same value again pushes the event again.
                                            push(DisciplineSelectionContract.Event.OnDisciplineSelect)
                                        }
                                    },
                                    onFocusChange = { focused ->
                                        disciplineHasFocus = focused
                                        if (disciplineHasFocus) {
                                            // Pushed only when focus is gained; losing focus only
                                            // collapses the layout.
                                            push(DisciplineSelectionContract.Event.OnListExpand)
                                        }
                                    },
                                    onDoneClick = {
                                        isDisciplineError = !items.contains(disciplineText)
                                        if (!isDisciplineError) {
                                            // Focus is cleared only on an exact match, so an
                                            // unmatched entry keeps the list open and shows the
                                            // not-found error. Example: with items ["Biology",
                                            // "Other"], Done on "Bio" sets the error and keeps
                                            // focus, while "Biology" closes the list.
                                            localFocusManager.clearFocus()
                                        }
                                    }
                                )

                                // Zip field and Next button appear only after the search field
                                // loses focus.
                                if (!disciplineHasFocus) {
                                    // With notListedOptions ["Other"] and items ["Biology",
                                    // "Other"]: "Biology" asks for a zip, "Other" does not, and a
                                    // partial text such as "Bio" asks for neither.
                                    if (zipRequired) {
                                        smallSpacer()
                                        // Decimal keyboard for numeric entry; errors shown come
                                        // from the form's ZIP entry.
                                        ClearableTextField(
                                            modifier = Modifier.padding(horizontal = mediumSpacing()),
                                            value = zipCodeText,
                                            errorText = getError(ZIP),
                                            label = stringResource(
                                                R.string.confirm_area
                                            ),
                                            isError = hasError(ZIP),
                                            enabled = !state.inProgress,
                                            keyboardType = KeyboardType.Decimal,
                                            keyboardActions = KeyboardActions(onDone = {
                                                if (isValid(ZIP)) {
                                                    // Done closes the keyboard only when the ZIP entry
                                                    // passes its check, so an invalid value keeps focus
                                                    // on the field.
                                                    localFocusManager.clearFocus()
                                                }
                                            }),
                                            onValueChange = { value ->
                                                zipCodeText = value
                                                onFieldChanged(ZIP)
                                            }
                                        )
                                    }

                                    // Two stacked spacers set the gap between the fields and the
                                    // button.
                                    mediumSpacer()
                                    bottomSpacer()
                                    // Example: "Other" enables Next with no zip check, "Biology"
                                    // also needs isValid(), and "Bio" leaves it disabled. Clicking
                                    // pushes the discipline text and the zip text, and the zip
                                    // text may be empty or out of date for a not-listed option.
                                    ProgressButton(
                                        text = stringResource(id = R.string.next),
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = mediumSpacing()),
                                        loading = state.inProgress,
                                        enabled = items.contains(disciplineText) &&
                                                (!zipRequired || isValid()),
                                        onClick = {
                                            push(
                                                DisciplineSelectionContract.Event.OnNextClick(
                                                    disciplineText,
                                                    zipCodeText
                                                )
                                            )
                                        }
                                    )
                                    // Trailing space below the button at the end of the scrollable
                                    // column.
                                    largeSpacer()
                                }
                            }
                        }
                    }
                }
            }
        )
    }
}
