/*
 * Renders the add-skill bottom sheet from a contract State, showing a loading view, an error view
 * with retry, or a loaded form for choosing skills. The loaded form keeps the chosen skill names
 * and the dialog flag in local Compose state and sends nothing upward until the user confirms.
 * Save opens a confirmation dialog, and confirming pushes OnSave with the names chosen at that
 * moment. Retry pushes OnInit, and closing the sheet calls onClose directly.
 */
package com.syverix.credentialing.skill.add

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.syverix.credentialing.R
import com.syverix.coredomain.model.common.skill.testData.fakeSkills
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.bottomsheet.BottomSheetFullScreenDialogScaffold
import com.syverix.uiToolkit.button.SkProgressContainedButton
import com.syverix.uiToolkit.dialog.TwoButtonAlertDialog
import com.syverix.uiToolkit.list.SkCheckedOptionList
import com.syverix.uiToolkit.loading.SkLoadingFullContent
import com.syverix.uiToolkit.message.TryAgainErrorView as SkErrorMessage
import com.syverix.uiToolkit.modifier.mediumPadding as buttonPaddingHorizontal
import com.syverix.uiToolkit.modifier.defaultPadding as pagePaddingHorizontal
import com.syverix.uiToolkit.modifier.skCornerRadius100
import com.syverix.uiToolkit.scroll.VerticalScrollableColumn
import com.syverix.uiToolkit.spacer.ExtraLargeVerticalSpacer as heightSpace4x
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer as heightSpace3x
import com.syverix.uiToolkit.spacer.MediumVerticalSpacer as heightSpace15x
import com.syverix.uiToolkit.spacer.SpacerVerticalFill as heightSpace3xFlex
import com.syverix.uiToolkit.spacer.VerticalSpacer as heightSpace2x
import com.syverix.uiToolkit.theme.AppTheme as SkTheme
import com.syverix.uiToolkit.theme.skCaption
import com.syverix.uiToolkit.theme.skGreySubtitleTwo
import com.syverix.uiToolkit.theme.skSubtitle
import com.syverix.uiToolkit.theme.skTitle

/**
 * Draws only what state describes and reports user actions through push, so any data change has to
 * arrive as a new State from the caller.
 */
@Composable
fun AddSkillScreen(state: AddSkillContract.State, onClose: () -> Unit, push: (AddSkillContract.Event) -> Unit) {
    SkTheme {
        BottomSheetFullScreenDialogScaffold(
            onClose = onClose
        ) {
            when (state) {
                is AddSkillContract.State.Loading -> SkLoadingFullContent()
                is AddSkillContract.State.Error -> {
                    // Keyed on push so the error view gets the same retry lambda on every
                    // recomposition and a new one only when push itself changes.
                    val actualDoRetry = remember(push) {
                        {
                            push(AddSkillContract.Event.OnInit)
                        }
                    }
                    SkErrorMessage(actualDoRetry)
                }
                is AddSkillContract.State.Loaded -> VerticalScrollableColumn(modifier = Modifier.fillMaxSize()) {
                    // Skills are tracked by name only, so two skills with the same name become one
                    // entry in this set.
                    val initialSelectedSkillNames = state.selectedSkills.map { it.name }.toSet()
                    // remember has no key, so this seed is read only when the Loaded branch first
                    // enters composition; later changes to state.selectedSkills do not reset the
                    // user's picks.
                    var selectedSkillNames by remember { mutableStateOf(initialSelectedSkillNames) }
                    // Local flag that survives recomposition but starts again at false whenever
                    // the Loaded branch leaves and re-enters composition.
                    var displayConfirmationDialog by remember { mutableStateOf(false) }

                    heightSpace4x()

                    Text(
                        text = stringResource(R.string.skill_add_your_skills),
                        modifier = Modifier.padding(horizontal = pagePaddingHorizontal()),
                        color = MaterialTheme.colors.onSurface,
                        style = MaterialTheme.typography.skTitle
                    )

                    heightSpace2x()

                    Text(
                        text = stringResource(
                            R.string.skill_add_your_skills_description,
                            state.specialtyAbbreviation
                        ),
                        modifier = Modifier.padding(horizontal = pagePaddingHorizontal()),
                        color = MaterialTheme.colors.onSurface,
                        style = MaterialTheme.typography.skSubtitle
                    )

                    heightSpace3x()

                    // The list is disabled while state.isLoading is true, so picks cannot change
                    // during a save.
                    SkCheckedOptionList(
                        modifier = Modifier
                            .padding(horizontal = pagePaddingHorizontal())
                            .background(
                                color = MaterialTheme.colors.secondary,
                                shape = RoundedCornerShape(
                                    skCornerRadius100()
                                )
                            ),
                        isEnabled = !state.isLoading,
                        items = state.skillsToDisplay.map { it.name },
                        selectedItems = initialSelectedSkillNames.toSet(),
                        onSelectionChange = { selectedSkills ->
                            selectedSkillNames = selectedSkills
                        }
                    )

                    // Flexible spacer that pushes the Save button and caption toward the bottom
                    // when the content is shorter than the screen.
                    heightSpace3xFlex()

                    heightSpace3x()

                    // Save is enabled only when at least one name is selected; for example,
                    // clearing both of two picked skills leaves an empty set, which disables the
                    // button. It shows progress while state.isLoading is true.
                    SkProgressContainedButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = buttonPaddingHorizontal()),
                        text = stringResource(R.string.save),
                        enabled = selectedSkillNames.isNotEmpty(),
                        inProgress = state.isLoading
                    ) {
                        // Clicking Save only opens the dialog; the save event is sent from the
                        // dialog's confirm action.
                        displayConfirmationDialog = true
                    }

                    heightSpace4x()

                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = buttonPaddingHorizontal()),
                        text = stringResource(R.string.skills_experience_save_confirm_information),
                        color = MaterialTheme.colors.skGreySubtitleTwo,
                        style = MaterialTheme.typography.skCaption
                    )

                    heightSpace15x()

                    // Dismissing only hides the dialog, so the current selection stays and Save
                    // can be pressed again.
                    if (displayConfirmationDialog) {
                        // On confirm, the dialog is hidden first and then the selection as it
                        // stands at that moment is pushed, so the dialog does not reappear while
                        // the save runs.
                        TwoButtonAlertDialog(
                            title = stringResource(R.string.add_skills),
                            confirmButtonText = R.string.add,
                            dismissButtonText = stringResource(R.string.cancel),
                            body = stringResource(R.string.skills_may_require_assessments),
                            onConfirm = {
                                displayConfirmationDialog = false
                                push(AddSkillContract.Event.OnSave(selectedSkillNames))
                            },
                            onDismiss = {
                                displayConfirmationDialog = false
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Preview of the loaded form in day and night themes, excluded from the Jacoco coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun Preview() {
    // Nothing is preselected, so this preview shows the Save button disabled until a skill is
    // checked.
    AddSkillScreen(
        state = AddSkillContract.State.Loaded(
            specialtyAbbreviation = "CNA",
            skillsToDisplay = fakeSkills(),
            selectedSkills = listOf()
        ),
        onClose = @ExcludeFromJacocoGeneratedReport {},
        push = @ExcludeFromJacocoGeneratedReport {}
    )
}
