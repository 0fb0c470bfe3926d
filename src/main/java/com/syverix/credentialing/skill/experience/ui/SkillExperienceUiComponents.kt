/*
 * Compose UI for editing the date range of a skill experience: a surface-coloured card with an
 * optional "currently working" switch, a start month field and an end month field, plus a factory
 * for a discard-changes dialog. State is hoisted, so the section stores nothing itself. Each edit
 * is reported as a copy of displayedDateRange through onDisplayedDateRangeChanged, and changes to
 * the present flag go through onPresentExperienceChanged. The caller must pass the updated values
 * back before the fields show them. Field errors are recomputed on every composition by checking
 * the current range against the supplied currentDate.
 */
package com.syverix.credentialing.skill.experience.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syverix.coreui.date.StringDateRange
import com.syverix.credentialing.R
import com.syverix.credentialing.skill.experience.add.validation.validateDisplayedRange
import com.syverix.credentialing.skill.experience.add.validation.validateStartDate
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.SkSwitch
import com.syverix.uiToolkit.dialog.AlertDialogUiModel
import com.syverix.uiToolkit.dialog.discardChangesAlertDialogHandler
import com.syverix.uiToolkit.form.MonthDateField
import com.syverix.uiToolkit.modifier.cornerRadius as cardShape
import com.syverix.uiToolkit.modifier.defaultPadding as contentPadding
import com.syverix.uiToolkit.modifier.defaultPadding as rowPadding
import com.syverix.uiToolkit.spacer.VerticalSpacer as verticalSpacer
import com.syverix.uiToolkit.theme.disabledTextColor
import com.syverix.uiToolkit.theme.skBodyBold
import java.time.LocalDate

/**
 * Section responsible for date range information.
 * @param presentExperienceSwitcherIsEnabled can disable switcher
 * @param showPresentExperienceSwitcher controls if the adding new experience is present in this role or was in
 * previous roles
 * @param presentExperienceSwitcherIsChecked contains information if switcher is checked
 * @param isPresentExperience controls if the end date is in the past or for the present day
 * @param displayedDateRange contains information about start and end date
 * @param currentDate current date which is used for error validation whether selected date is correct or not
 * @param enabled defines general state of this section
 */
@ExcludeFromJacocoGeneratedReport
@Composable
fun AddExperienceSection(
    presentExperienceSwitcherIsEnabled: Boolean = true,
    showPresentExperienceSwitcher: Boolean,
    presentExperienceSwitcherIsChecked: Boolean,
    isPresentExperience: Boolean,
    enabled: Boolean,
    currentDate: LocalDate,
    displayedDate: String,
    displayedDateRange: StringDateRange,
    onDisplayedDateRangeChanged: (StringDateRange) -> Unit,
    onPresentExperienceChanged: (Boolean) -> Unit,
) {
    // The controller is nullable, so the switch handler hides the keyboard with a safe call and
    // does nothing if no controller is available.
    val localSoftwareKeyboardController = LocalSoftwareKeyboardController.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.surface,
                shape = RoundedCornerShape(cardShape)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Errors are derived on each recomposition rather than remembered, so they always match
        // the range the caller last passed in.
        val startDateError = validateStartDate(
            startDate = displayedDateRange.start,
            currentDate = currentDate
        )
        // End-date validation receives the whole range, so editing only the start date can still
        // change the end field's error state.
        val endDateError = validateDisplayedRange(
            displayedDateRange = displayedDateRange,
            currentDate = currentDate
        )
        if (showPresentExperienceSwitcher) {
            // The text is resolved here because stringResource is composable and cannot be called
            // inside the click lambda. The same string is used as the end value when the switch is
            // turned on.
            val presentExperienceText = stringResource(R.string.skills_add_experience_present)
            // The switch is enabled only when both flags are true. For example, enabled = true
            // with presentExperienceSwitcherIsEnabled = false gives a disabled switch, while the
            // date fields stay enabled.
            val areFieldsEnabled = presentExperienceSwitcherIsEnabled && enabled
            PresentExperienceSwitcher(
                enabled = areFieldsEnabled,
                isChecked = presentExperienceSwitcherIsChecked,
                onCheckedChanged = @ExcludeFromJacocoGeneratedReport { isChecked ->
                    localSoftwareKeyboardController?.hide()
                    // The range update is sent before the flag change, so the caller receives two
                    // callbacks in this order. Checked sets end to the present text, and unchecked
                    // sets end to an empty string. The start date is kept in both cases.
                    onDisplayedDateRangeChanged(
                        displayedDateRange.copy(
                            end = if (isChecked) presentExperienceText else ""
                        )
                    )
                    onPresentExperienceChanged(isChecked)
                }
            )
            // The divider exists only together with the switch, so hiding the switch removes both
            // from the card.
            Divider(modifier = Modifier.padding(start = contentPadding))
        }
        verticalSpacer()
        // The error flag is the inverse of isDateValid. The message is resolved from its resource
        // id when one exists and falls back to an empty string otherwise.
        MonthDateField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = contentPadding),
            labelHint = stringResource(R.string.skills_add_experience_start_date_hint),
            text = displayedDateRange.start,
            error = !startDateError.isDateValid,
            onValueChanged = { start ->
                onDisplayedDateRangeChanged(
                    displayedDateRange.copy(
                        start = start
                    )
                )
            },
            errorMessage = startDateError.errorMessage?.let { stringResource(it) } ?: "",
            placeholder = null,
            enabled = enabled,
        )
        verticalSpacer()
        // The present text is offered as a prefix value only while isPresentExperience is true.
        // The trailing action replaces end with displayedDate and then reports the present flag as
        // false, in that order.
        MonthDateField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = contentPadding),
            enabled = enabled,
            labelHint = stringResource(R.string.skills_add_experience_end_date_hint),
            text = displayedDateRange.end,
            prefixValues = if (isPresentExperience) {
                listOf(stringResource(R.string.skills_add_experience_present))
            } else {
                emptyList()
            },
            error = !endDateError.isDateValid,
            errorMessage = endDateError.errorMessage?.let { stringResource(it) } ?: "",
            placeholder = null,
            onValueChanged = { end ->
                onDisplayedDateRangeChanged(
                    displayedDateRange.copy(
                        end = end
                    )
                )
            },
            trailingActionClicked = {
                onDisplayedDateRangeChanged(
                    displayedDateRange.copy(
                        end = displayedDate
                    )
                )
                onPresentExperienceChanged(false)
            },
        )
        verticalSpacer()
    }
}

/**
 * The label turns to the disabled text colour whenever enabled is false, so the text and the
 * switch share one enabled state. Toggling the switch clears focus before the new value is
 * forwarded, so any focused field loses focus first.
 */
@Composable
fun PresentExperienceSwitcher(
    enabled: Boolean = true,
    isChecked: Boolean,
    onCheckedChanged: (Boolean) -> Unit,
) {
    val localFocusManager = LocalFocusManager.current
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier
                .wrapContentWidth()
                .padding(rowPadding),
            text = stringResource(R.string.skills_add_experience_currently_working_this_skill),
            color = if (enabled) {
                MaterialTheme.colors.onSurface
            } else {
                MaterialTheme.colors.disabledTextColor()
            },
            style = MaterialTheme.typography.skBodyBold
        )
        SkSwitch(
            modifier = Modifier.padding(horizontal = rowPadding, vertical = 0.dp),
            enabled = enabled,
            checked = isChecked,
            onCheckedChange = {
                localFocusManager.clearFocus()
                onCheckedChanged(it)
            }
        )
    }
}

/**
 * Builds the unsaved-changes dialog model from string resource ids only and delegates to
 * discardChangesAlertDialogHandler. The enabled and onConfirm arguments are passed through
 * unchanged, and the lambda that the handler returns is handed back to the caller as is.
 */
@Composable
fun unsavedDataDialogHandler(
    onConfirm: () -> Unit,
    enabled: Boolean = true,
): () -> Unit {
    return discardChangesAlertDialogHandler(
        model = AlertDialogUiModel(
            title = R.string.unsaved_changes,
            body = R.string.skills_add_previous_experience_unsaved_changes_dialog_text,
            confirmButtonText = R.string.skills_add_previous_experience_unsaved_changes_dialog_discard,
            dismissButtonText = R.string.cancel,
        ),
        enabled = enabled,
        onConfirm = onConfirm
    )
}
