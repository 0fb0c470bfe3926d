/*
 * Renders a full-screen bottom sheet where the user enters one or more date ranges of experience
 * with a skill. AddSkillExperienceScreen copies state.listOfExperience into a remembered local
 * list and edits only that copy. Range edits stay local, while the present-experience switch and
 * the add-previous click are pushed as contract events. The local list drives the header, one
 * section per range, the add button, the helper text and the save button. On save, an OnSave event
 * carries only the ranges that pass state.filterValidExperiences, and a confirmation dialog comes
 * first when any range would be dropped.
 */
package com.syverix.credentialing.skill.experience.add

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import com.syverix.coreui.date.StringDateRange
import com.syverix.credentialing.R
import com.syverix.credentialing.skill.experience.ui.AddExperienceSection
import com.syverix.credentialing.skill.experience.ui.unsavedDataDialogHandler
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.bottomsheet.BottomSheetFullScreenDialogScaffold
import com.syverix.uiToolkit.button.SkIconTextButton as skIconTextButton
import com.syverix.uiToolkit.button.SkProgressContainedButton as skProgressContainedButtonById
import com.syverix.uiToolkit.dialog.AlertDialogUiModel
import com.syverix.uiToolkit.dialog.discardChangesAlertDialogHandler
import com.syverix.uiToolkit.modifier.smallPadding as buttonTopPadding
import com.syverix.uiToolkit.modifier.defaultPadding as horizontalContentPadding
import com.syverix.uiToolkit.scroll.VerticalScrollableColumn
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer as ButtonSpacer
import com.syverix.uiToolkit.spacer.VerticalSpacer as HeaderSpacer
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer as ItemSpacer
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer as TitleSpacer
import com.syverix.uiToolkit.theme.AppTheme
import com.syverix.uiToolkit.theme.helperTextColor
import com.syverix.uiToolkit.theme.skBody
import com.syverix.uiToolkit.theme.skCaption
import com.syverix.uiToolkit.theme.skTitle
import java.time.LocalDate

/**
 * Shows the title with the skill name, adds an explanatory caption only in multi-experience mode,
 * and ends with a larger spacer that separates the header from the first range section.
 */
@Composable
private fun ColumnScope.AddExperienceHeader(skillName: String, isAddMultiExperiencesMode: Boolean) {
    ItemSpacer()
    val title = stringResource(R.string.skills_add_experience_title, skillName)
    Text(
        text = title,
        style = MaterialTheme.typography.skTitle,
        color = MaterialTheme.colors.onSurface,
    )
    if (isAddMultiExperiencesMode) {
        TitleSpacer()
        val text = stringResource(R.string.skills_add_experience_text, skillName)
        Text(
            text = text,
            style = MaterialTheme.typography.skCaption,
            color = MaterialTheme.colors.onSurface,
        )
    }
    HeaderSpacer()
}

@Composable
private fun ColumnScope.AddExperienceSectionHelperText(isSaveButtonEnabled: Boolean) {
    ItemSpacer()
    // The helper text tracks the save button's state: one message while saving is possible and
    // another while it is not.
    val textId = if (isSaveButtonEnabled) {
        R.string.skills_add_single_previous_experience_save_helper_text
    } else {
        R.string.skills_add_single_previous_experience_disabled_switcher_text
    }
    Text(
        text = stringResource(textId),
        style = MaterialTheme.typography.skBody,
        color = MaterialTheme.colors.helperTextColor,
    )
    ItemSpacer()
}

/**
 * Centres an add button under the last range section, with a small top padding and a trailing
 * spacer before whatever follows.
 */
@Composable
private fun ColumnScope.AddPreviousExperienceButton(enabled: Boolean, onClick: () -> Unit) {
    skIconTextButton(
        modifier = Modifier
            .padding(top = buttonTopPadding())
            .align(Alignment.CenterHorizontally),
        text = stringResource(R.string.skills_add_previous_experience),
        icon = rememberVectorPainter(Icons.Default.Add),
        enabled = enabled,
        onClick = onClick,
    )
    ItemSpacer()
}

/**
 * Screen content is built from the contract state plus the locally edited ranges. Events go out
 * through push, and onClose is called when the sheet is dismissed.
 */
@Composable
fun AddSkillExperienceScreen(
    state: AddSkillExperienceContract.State,
    onClose: () -> Unit,
    push: (AddSkillExperienceContract.Event) -> Unit,
) {
    // The remember block has no keys, so the list is seeded from state.listOfExperience only on
    // first composition. Later changes to that state field do not overwrite the user's edits while
    // the screen stays composed.
    var displayedListOfExperience: MutableState<List<StringDateRange>> = remember {
        mutableStateOf(state.listOfExperience)
    }
    AppTheme {
        // The close action is routed through unsavedDataDialogHandler together with whether saving
        // is currently enabled for the edited list, so closing depends on the same check as the
        // save button.
        BottomSheetFullScreenDialogScaffold(
            onClose = unsavedDataDialogHandler(
                onClose,
                state.isSaveEnabled(displayedListOfExperience = displayedListOfExperience.value),
            ),
            content = { innerPadding ->
                VerticalScrollableColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding)
                        .padding(horizontal = horizontalContentPadding())
                ) {
                    AddExperienceHeader(
                        skillName = state.skillName,
                        isAddMultiExperiencesMode = state.isAddMultiExperiencesMode,
                    )
                    // Only index 0 shows the present-experience switch and can be marked present.
                    // With three ranges and the switch checked, the first section gets
                    // isPresentExperience true and the other two get false. Every section is
                    // disabled while loading.
                    displayedListOfExperience.value.forEachIndexed { index, range ->
                        val isFirst = index == 0
                        // The change callback copies the list, replaces the entry at the captured
                        // index and assigns a new list. Because the state receives a different
                        // value, the screen recomposes, which mutating the existing list in place
                        // would not cause.
                        AddExperienceSection(
                            presentExperienceSwitcherIsEnabled = state.enabledPresentExperienceSwitcher,
                            showPresentExperienceSwitcher = isFirst,
                            presentExperienceSwitcherIsChecked = state.presentExperienceChecked,
                            isPresentExperience = isFirst && state.presentExperienceChecked,
                            enabled = !state.isLoading,
                            currentDate = state.currentDate,
                            displayedDate = state.displayedCurrentDate,
                            displayedDateRange = range,
                            onDisplayedDateRangeChanged = { displayedDateRange ->
                                val updatedList = displayedListOfExperience.value.toMutableList()
                                updatedList[index] = displayedDateRange
                                displayedListOfExperience.value = updatedList
                            },
                            onPresentExperienceChanged = {
                                push(AddSkillExperienceContract.Event.OnCheckCurrentlyWorkingOnThisSkill(it))
                            },
                        )
                        // Spacers go only between sections. For three ranges, a spacer follows
                        // indexes 0 and 1 but not index 2.
                        val isLastItem = index == displayedListOfExperience.value.size - 1
                        if (!isLastItem) {
                            ItemSpacer()
                        }
                    }

                    // This is true when the validity filter drops any entry. For example, four
                    // displayed ranges with three valid ones gives 4 > 3, so it is true; with all
                    // four valid it is false.
                    val hasUncompletedDataRanges =
                        displayedListOfExperience.value.size > state.filterValidExperiences(
                            uiListOfExperience = displayedListOfExperience.value,
                        ).size
                    if (state.isAddMultiExperiencesMode) {
                        // A new blank range can be added only when nothing is loading and every
                        // existing range already passes the filter. The list therefore never gains
                        // a second incomplete entry through this button.
                        val isPreviousExperiencesButtonEnabled = !state.isLoading && !hasUncompletedDataRanges
                        // The click reports the event to the contract first and then appends an
                        // empty StringDateRange locally, which produces one more section on the
                        // next composition.
                        AddPreviousExperienceButton(
                            enabled = isPreviousExperiencesButtonEnabled,
                            onClick = {
                                push(AddSkillExperienceContract.Event.OnAddPreviousExperienceClicked)
                                displayedListOfExperience.value = displayedListOfExperience.value.plus(StringDateRange())
                            }
                        )
                    }

                    // only show it when we are adding one experience
                    if (state.isSingleExperienceMode()) {
                        // The save-enabled check is evaluated against the current local list, so
                        // the helper text changes as the user types dates.
                        AddExperienceSectionHelperText(isSaveButtonEnabled = state.isSaveEnabled(displayedListOfExperience = displayedListOfExperience.value))
                    }
                    ButtonSpacer()
                    // The enabled flag comes from the local list, and inProgress follows the
                    // loading flag. The click goes through the incomplete-ranges dialog only when
                    // hasUncompletedDataRanges is true. OnSave sends only the ranges that pass the
                    // filter, so any incomplete ones are left out.
                    skProgressContainedButtonById(
                        textId = R.string.save,
                        enabled = state.isSaveEnabled(displayedListOfExperience = displayedListOfExperience.value),
                        inProgress = state.isLoading,
                        onClick = uncompletedDataRangesDialogHandler(
                            skillName = state.skillName,
                            enabled = hasUncompletedDataRanges,
                            onClick = {
                                push(
                                    AddSkillExperienceContract.Event.OnSave(
                                        displayedDateRanges = state.filterValidExperiences(
                                            uiListOfExperience = displayedListOfExperience.value,
                                        )
                                    )
                                )
                            }
                        ),
                    )
                    ItemSpacer()
                    // A fixed informational note about saving is placed under the save button,
                    // followed by bottom spacing.
                    Text(
                        text = stringResource(R.string.skills_experience_save_confirm_information),
                        style = MaterialTheme.typography.skBody,
                    )
                    ItemSpacer()
                }
            },
        )
    }
}

// Asks for confirmation before saving when some date ranges are incomplete
@Composable
private fun uncompletedDataRangesDialogHandler(
    skillName: String,
    enabled: Boolean,
    onClick: () -> Unit,
): () -> Unit = discardChangesAlertDialogHandler(
    AlertDialogUiModel(
        R.string.skills_add_previous_experience_incomplete_ranges_dialog_title,
        R.string.skills_add_previous_experience_incomplete_ranges_dialog_text,
        R.string.skills_add_previous_experience_incomplete_ranges_dialog_save_anyway,
        R.string.cancel,
        arrayListOf(skillName),
    ),
    enabled,
    onClick,
)

/**
 * Previews the screen in day and night themes with a sample skill and fixed dates, while every
 * other state field keeps its default. The callbacks do nothing, and the preview is excluded from
 * the coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun Preview() {
    AddSkillExperienceScreen(
        state = AddSkillExperienceContract.State(
            skillName = "CNA",
            currentDate = LocalDate.of(2024, 12, 1),
            displayedCurrentDate = "122024",
        ),
        onClose = @ExcludeFromJacocoGeneratedReport { },
        push = @ExcludeFromJacocoGeneratedReport { },
    )
}
