/*
 * Renders the edit sheet for one skill experience entry. It has a date-range section, a Save
 * button, a delete link guarded by a confirmation dialog, and an informational caption. The screen
 * only reads the contract State and reports user actions outward through push as Contract events.
 * Date picks stay in local Compose state until Save sends them, while the present-experience
 * switch is pushed at once. Closing goes through an unsaved-data handler that is enabled only
 * while the locally edited range differs from state.dateRange.
 */
package com.syverix.credentialing.skill.experience.edit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.syverix.coreui.date.StringDateRange
import com.syverix.credentialing.R
import com.syverix.credentialing.skill.experience.ui.AddExperienceSection as SkillExperienceUi
import com.syverix.credentialing.skill.experience.ui.unsavedDataDialogHandler
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.bottomsheet.BottomSheetFullScreenDialogScaffold
import com.syverix.uiToolkit.dialog.alertDialogHandler
import com.syverix.uiToolkit.loading.SkLargeLoading
import com.syverix.uiToolkit.button.SkProgressContainedButton as skProgressContainedButtonById
import com.syverix.uiToolkit.modifier.defaultPadding as screenHorizontalPadding
import com.syverix.uiToolkit.scroll.VerticalScrollableColumn
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer as ButtonSpacer
import com.syverix.uiToolkit.spacer.RowSpacer
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer as SectionSpacer
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer as TitleSpacer
import com.syverix.uiToolkit.theme.AppTheme as SkTheme
import com.syverix.uiToolkit.theme.disabledTextColor
import com.syverix.uiToolkit.theme.secondaryTextColor
import com.syverix.uiToolkit.theme.skCaption
import com.syverix.uiToolkit.theme.skSubtitle
import com.syverix.uiToolkit.theme.skTitle

import java.time.LocalDate

@Composable
internal fun EditSkillExperienceScreen(
    state: EditSkillExperienceContract.State,
    onClose: () -> Unit,
    push: (event: EditSkillExperienceContract.Event) -> Unit
) {
    // Seeded from state.displayedDateRange only on first composition, because remember has no key;
    // later changes to that state field do not overwrite the user's in-progress edits.
    var displayedDateRange by remember { mutableStateOf(state.displayedDateRange) }

    SkTheme {
        // The enabled flag compares the committed state.dateRange with the local range, so any
        // date edit not yet saved makes closing pass through the unsaved-data dialog.
        BottomSheetFullScreenDialogScaffold(
            onClose = unsavedDataDialogHandler(onClose, enabled = state.dateRange != displayedDateRange)
        ) { innerPadding ->
            VerticalScrollableColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(innerPadding)
                    .padding(horizontal = screenHorizontalPadding())
            ) {
                Header()
                // The date callback writes only the local displayedDateRange and pushes nothing,
                // whereas the switch callback pushes OnCheckCurrentlyWorkingOnThisSkill
                // immediately. Deletion in progress is passed in negated as
                // !state.isDeleteLoading.
                SkillExperienceUi(
                    true,
                    state.showPresentExperienceSwitcher,
                    state.presentExperienceChecked,
                    state.isPresentExperience,
                    !state.isDeleteLoading,
                    state.currentDate,
                    state.displayedCurrentDate,
                    displayedDateRange,
                    { dateRange: StringDateRange -> displayedDateRange = dateRange },
                    { isChecked: Boolean ->
                        push(EditSkillExperienceContract.Event.OnCheckCurrentlyWorkingOnThisSkill(isChecked))
                    }
                )
                SectionSpacer()
                // Shown only while a delete is running; DeleteLoadingIndicator adds its own
                // leading SectionSpacer.
                if (state.isDeleteLoading) {
                    DeleteLoadingIndicator()
                }
                ButtonSpacer()
                // Whether saving is allowed is decided by the state from the local range, not by
                // this screen; isSaveLoading switches the button to its progress look.
                skProgressContainedButtonById(
                    textId = R.string.save,
                    enabled = state.isChangeAllowed(displayedDateRange),
                    inProgress = state.isSaveLoading
                ) {
                    // Sending the local range here is the only way date edits reach the state.
                    push(EditSkillExperienceContract.Event.OnSave(displayedDateRange))
                }
                DeleteText(
                    isLoading = state.isDeleteLoading,
                    onClick = deleteConfirmationDialog {
                        push(EditSkillExperienceContract.Event.OnDelete)
                    }
                )
                SectionSpacer()
                Text(
                    text = stringResource(R.string.skills_experience_save_confirm_information),
                    color = MaterialTheme.colorScheme.secondaryTextColor(),
                    style = MaterialTheme.typography.skCaption
                )
                SectionSpacer()
            }
        }
    }
}

@Composable
private fun ColumnScope.DeleteLoadingIndicator() {
    SectionSpacer()
    // The indicator sits between two RowSpacer calls, the same row layout DeleteText uses for its
    // link.
    Row {
        RowSpacer()
        SkLargeLoading()
        RowSpacer()
    }
}

@Composable
private fun ColumnScope.DeleteText(
    isLoading: Boolean,
    onClick: () -> Unit
) {
    SectionSpacer()
    Row {
        RowSpacer()
        // While isLoading is true the link is not clickable and uses the disabled color, so no
        // second delete can be started during a running one; otherwise it uses the theme error
        // color.
        Text(
            text = stringResource(R.string.skills_edit_experience_delete_experience_text),
            modifier = Modifier.clickable(
                enabled = !isLoading,
                onClick = onClick
            ),
            color = if (isLoading) {
                MaterialTheme.colorScheme.disabledTextColor()
            } else {
                MaterialTheme.colorScheme.error
            },
            style = MaterialTheme.typography.skSubtitle
        )
        RowSpacer()
    }
}

@Composable
private fun ColumnScope.Header() {
    SectionSpacer()
    Text(
        text = stringResource(R.string.skills_edit_experience_title),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.skTitle
    )
    TitleSpacer()
}

@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun Preview() {
    // Preview uses a fixed date and an empty StringDateRange, with no-op callbacks.
    EditSkillExperienceScreen(
        state = EditSkillExperienceContract.State(
            LocalDate.of(2024, 12, 1),
            "122024",
            StringDateRange()
        ),
        onClose = { },
        push = { }
    )
}

/**
 * Must be composable because it reads string resources. It returns the handler from
 * alertDialogHandler, built from the delete link text, the dialog body text, Delete and Cancel
 * label ids, and the onDelete callback.
 */
@Composable
private fun deleteConfirmationDialog(
    onDelete: () -> Unit
): () -> Unit = alertDialogHandler(
    stringResource(R.string.skills_edit_experience_delete_experience_text),
    stringResource(R.string.skills_edit_experience_delete_dialog_text),
    R.string.delete,
    R.string.cancel,
    onDelete
)
