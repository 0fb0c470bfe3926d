/*
 * Renders the add-EMR bottom sheet from an AddEmrContract.State and reports user actions through
 * push. Loading shows a full-screen spinner, and Error shows a retry view that sends OnInit.
 * Loaded shows a checklist keyed by EMR name, plus a free-text field while the entry with id 8 is
 * checked. Selection, field visibility and typed text live in local remembered state seeded from
 * the first Loaded state. Save sends OnSave with the chosen names and the typed text.
 */
package com.syverix.credentialing.skill.emr

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import com.syverix.credentialing.R
import com.syverix.credentialing.domain.model.skill.Emr
import com.syverix.credentialing.domain.model.skill.testData.sampleEmr
import com.syverix.credentialing.domain.model.skill.testData.sampleEmrs
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.bottomsheet.BottomSheetFullScreenDialogScaffold
import com.syverix.uiToolkit.button.SkProgressContainedButton
import com.syverix.uiToolkit.form.ClearableTextField
import com.syverix.uiToolkit.list.SkCheckedOptionList
import com.syverix.uiToolkit.loading.SkLoadingFullContent
import com.syverix.uiToolkit.message.TryAgainErrorView as SkErrorMessage
import com.syverix.uiToolkit.modifier.defaultPadding as buttonHorizontalPadding
import com.syverix.uiToolkit.modifier.cornerRadius
import com.syverix.uiToolkit.modifier.defaultPadding as horizontalPadding
import com.syverix.uiToolkit.scroll.VerticalScrollableColumn
import com.syverix.uiToolkit.spacer.ExtraLargeVerticalSpacer as SpacerExtraLarge
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer as SpacerLarge
import com.syverix.uiToolkit.spacer.MediumVerticalSpacer as SpacerMedium
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer as SpacerSmall
import com.syverix.uiToolkit.spacer.SpacerVerticalFill as SpacerFill
import com.syverix.uiToolkit.theme.AppTheme as SKTheme
import com.syverix.uiToolkit.theme.skCaption
import com.syverix.uiToolkit.theme.skSubtitle
import com.syverix.uiToolkit.theme.skTitle
import com.syverix.uiToolkit.theme.secondaryText

/**
 * Edits longer than this are dropped whole, not cut short: pasting 101 characters leaves the
 * previous text unchanged.
 */
private const val OTHER_EMR_MAX_LENGTH = 100

/**
 * Stateless toward its caller: the only outputs are onClose and the events sent through push, and
 * loading progress comes back in through state.isLoading.
 */
@Composable
fun AddEmrScreen(
    state: AddEmrContract.State,
    onClose: () -> Unit,
    push: (AddEmrContract.Event) -> Unit,
) {
    SKTheme {
        BottomSheetFullScreenDialogScaffold(onClose = onClose) {
            when (state) {
                is AddEmrContract.State.Loading -> SkLoadingFullContent()
                is AddEmrContract.State.Error ->
                    SkErrorMessage(onRetry = { push(AddEmrContract.Event.OnInit) })
                is AddEmrContract.State.Loaded -> {
                    val keyboardController = LocalSoftwareKeyboardController.current
                    // Holds EMR names, not ids, because the checklist identifies items by name;
                    // two entries with the same name collapse into one set element.
                    val selectedEmrIds =
                        state.selectedEmrs.map { emr -> emr.name }.toSet()
                    // 8 is the id of the "Other" EMR entry
                    val otherEmr =
                        state.availableEmrs.firstOrNull { emr -> emr.id == 8L }
                    val otherEmrItemName = otherEmr?.name ?: ""
                    // remember has no keys, so this is seeded once; a later Loaded state with
                    // different selectedEmrs does not reset the user's checks while the screen
                    // stays composed.
                    var selectedEmrNames by remember {
                        mutableStateOf(selectedEmrIds)
                    }
                    // Starts shown when the seeded selection already contains the "other"
                    // entry; after that it follows the list on each checkbox change.
                    var showOtherEmrText by remember {
                        mutableStateOf(selectedEmrIds.contains(otherEmrItemName))
                    }
                    // Starts empty even when the seeded selection already includes the id-8 entry,
                    // which keeps Save disabled until the user types something.
                    var otherEmrText by remember {
                        mutableStateOf("")
                    }
                    VerticalScrollableColumn(modifier = Modifier.fillMaxHeight()) {
                        SpacerMedium()
                        Text(
                            text = stringResource(R.string.emr_add_your_experience),
                            modifier = Modifier.padding(horizontal = horizontalPadding()),
                            color = MaterialTheme.colors.onSurface,
                            style = MaterialTheme.typography.skTitle,
                        )
                        SpacerSmall()
                        Text(
                            text = stringResource(R.string.emr_add_your_experience_description),
                            modifier = Modifier.padding(horizontal = horizontalPadding()),
                            color = MaterialTheme.colors.onSurface,
                            style = MaterialTheme.typography.skSubtitle,
                        )
                        SpacerLarge()
                        // Disabled while a save is in flight. Each change replaces the whole
                        // selected set and recomputes whether the free-text field is shown.
                        SkCheckedOptionList(
                            modifier =
                                Modifier
                                    .padding(horizontal = horizontalPadding())
                                    .background(
                                        color = MaterialTheme.colors.secondary,
                                        shape = RoundedCornerShape(cornerRadius()),
                                    ),
                            isEnabled = !state.isLoading,
                            items = state.availableEmrs.map { emr -> emr.name },
                            onSelectionChange = { selectedEmrs ->
                                showOtherEmrText = selectedEmrs.contains(otherEmrItemName)
                                selectedEmrNames = selectedEmrs
                            },
                            selectedItems = selectedEmrNames,
                        )
                        // Hiding the field does not clear otherEmrText, so unchecking and
                        // rechecking the entry shows the earlier text again.
                        if (showOtherEmrText) {
                            SpacerMedium()
                            // The text is never trimmed, so input made only of spaces still counts
                            // as non-empty for the Save check.
                            ClearableTextField(
                                label = stringResource(R.string.other_emr),
                                value = otherEmrText,
                                onValueChange = { value ->
                                    if (value.length <= OTHER_EMR_MAX_LENGTH) {
                                        otherEmrText = value
                                    }
                                },
                                modifier =
                                    Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = horizontalPadding()),
                                enabled = !state.isLoading,
                                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                                keyboardActions = KeyboardActions(onNext = {
                                    keyboardController?.hide()
                                }),
                            )
                        }
                        // Takes up the leftover height so the button sits near the bottom when the
                        // content is short.
                        SpacerFill()
                        SpacerLarge()
                        // Enabled only when at least one item is checked and, if the id-8 entry is
                        // among them, its text is non-empty. For example, {A} is enabled, {A,
                        // Other} with empty text is disabled, and {A, Other} with "X" is enabled.
                        SkProgressContainedButton(
                            text = stringResource(R.string.save),
                            enabled = selectedEmrNames.isNotEmpty() &&
                                (
                                    !selectedEmrNames
                                        .contains(otherEmrItemName) || otherEmrText.isNotEmpty()
                                ),
                            inProgress = state.isLoading,
                            onClick = {
                                val selectedOptions = selectedEmrNames
                                val otherEmr = otherEmrText.takeIf { selectedEmrNames.contains(otherEmrItemName) }
                                push(AddEmrContract.Event.OnSave(selectedOptions, otherEmr))
                            },
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = buttonHorizontalPadding()),
                        )
                        SpacerMedium()
                        Text(
                            text = stringResource(R.string.skills_experience_save_confirm_information),
                            modifier = Modifier.padding(horizontal = horizontalPadding()),
                            color = MaterialTheme.colors.secondaryText,
                            style = MaterialTheme.typography.skCaption,
                        )
                        SpacerExtraLarge()
                    }
                }
                else -> { /* no-op */ }
            }
        }
    }
}

/**
 * Adds an entry with id 8 to the sample list so the preview can reach the free-text path. One
 * sample EMR starts out selected.
 */
@DayAndNightPreview
@ExcludeFromJacocoGeneratedReport
@Composable
private fun Preview() {
    val availableEmr = sampleEmrs().toMutableList()
    availableEmr.add(
        Emr(
            id = 8L,
            name = "Other",
        ),
    )

    val selectedEmr = listOf(sampleEmr())
    // Both callbacks are empty, so interacting with the preview changes only local state.
    AddEmrScreen(
        state = AddEmrContract.State.Loaded(availableEmr, selectedEmr),
        @ExcludeFromJacocoGeneratedReport { },
        @ExcludeFromJacocoGeneratedReport { },
    )
}
