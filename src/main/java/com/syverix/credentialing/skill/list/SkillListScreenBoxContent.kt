/*
 * Renders the body of the skill list screen for the current SkillListContract.State: a full-screen
 * loader while loading, a retry message on error, and the skills and EMRs content once loaded. The
 * state is read-only here, and every user action leaves only as a SkillListContract.Event passed
 * to push. Edit mode is a MutableState owned by the caller and read on each composition. The
 * pending skill and EMR removal selections are remembered locally and kept mutually exclusive. Two
 * alert dialogs are driven purely by state flags and are dismissed by pushing toggle events back.
 */
package com.syverix.credentialing.skill.list

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import com.syverix.credentialing.R
import com.syverix.uiToolkit.dialog.TwoButtonAlertDialog
import com.syverix.uiToolkit.loading.LinearProgressIndicator
import com.syverix.uiToolkit.loading.SkLoadingFullContent
import com.syverix.uiToolkit.message.TryAgainErrorView as SkErrorMessage
import com.syverix.uiToolkit.modifier.defaultPadding as horizontalContentPadding
import com.syverix.uiToolkit.modifier.smallPadding as verticalContentPadding
import com.syverix.uiToolkit.scroll.VerticalScrollableColumn
import com.syverix.uiToolkit.spacer.VerticalSpacer as ColumnSpacer
import com.syverix.uiToolkit.theme.skTitle

/**
 * State is a constructor value, so showing a different state takes a new instance. Only inEditMode
 * can change between compositions of the same instance.
 */
class SkillListScreenBoxContent(
    private val state: SkillListContract.State,
    private val push: (SkillListContract.Event) -> Unit,
    private val inEditMode: MutableState<Boolean>,
) {
    @Composable
    fun renderState(it: BoxScope) {
        when (state) {
            is SkillListContract.State.Loading -> {
                SkLoadingFullContent()
            }
            is SkillListContract.State.Error ->
                SkErrorMessage(onRetry = { push(SkillListContract.Event.FetchSkillList) })
            is SkillListContract.State.Loaded -> {
                // The progress bar is drawn while a delete runs, and the list is still rendered
                // along with it.
                if (state.deleteInProgress) {
                    LinearProgressIndicator()
                }

                // These selections survive recomposition while the state stays Loaded. They are
                // lost if the Loaded branch leaves composition, for example during a Loading or
                // Error state. Skill ids are held as String and EMR ids as Long, matching each
                // delegate's callback type.
                val skillIdToRemove = remember { mutableStateOf<String?>(null) }
                val emrIdToRemove = remember { mutableStateOf<Long?>(null) }

                // Leaving edit mode clears any pending removal selection
                if (!inEditMode.value) {
                    // These writes happen during composition. Setting an already-null value does
                    // not change it, so after one pass they cause no further recomposition.
                    skillIdToRemove.value = null
                    emrIdToRemove.value = null
                }

                // Only horizontal padding is applied here, because the vertical gaps come from the
                // ColumnSpacer calls.
                VerticalScrollableColumn(
                    modifier = Modifier.padding(horizontal = horizontalContentPadding(), vertical = 0.dp),
                ) {
                    ColumnSpacer()
                    Text(
                        text = stringResource(R.string.skills),
                        color = MaterialTheme.colors.onSurface,
                        style = MaterialTheme.typography.skTitle
                    )
                    ColumnSpacer()
                    if (state.shouldShowEmptyState()) {
                        // The banner gets only vertical padding, since the column already supplies
                        // the horizontal inset.
                        EnhanceYourProfileBannerDelegate(Modifier.padding(
                            horizontal = 0.dp, vertical = verticalContentPadding()
                        ))
                    }
                    ColumnSpacer()
                    // Choosing a skill clears any EMR selection. For example, picking skill "5"
                    // while EMR 9 is pending leaves only skill "5" marked.
                    SkillsSectionDelegate(
                        skillListState = state,
                        inEditMode = inEditMode.value,
                        skillIdToRemove = skillIdToRemove.value,
                        onSkillIdToRemoveChange = {
                            skillIdToRemove.value = it
                            emrIdToRemove.value = null
                        },
                        push = push,
                    )
                    ColumnSpacer()
                    // This mirrors the skill section: choosing an EMR clears any pending skill
                    // selection.
                    EmrsSectionDelegate(
                        skillListState = state,
                        inEditMode = inEditMode.value,
                        emrIdToRemove = emrIdToRemove.value,
                        onEmrIdToRemoveChange = {
                            emrIdToRemove.value = it
                            skillIdToRemove.value = null
                        },
                        push = push,
                    )
                    ColumnSpacer()

                    // OK first hides the alert and then asks to leave edit mode. If that turns
                    // inEditMode off, the check above clears pending selections on the next
                    // composition. Cancel only hides the alert.
                    if (state.displayLastSkillAlert) {
                        TwoButtonAlertDialog(
                            title = stringResource(R.string.skill_required_title),
                            message = stringResource(R.string.skill_required_message),
                            okButtonTextResId = R.string.ok,
                            cancelButtonTextResId = null,
                            onClickOkButton = {
                                push(SkillListContract.Event.ToggleLastSkillAlert(false))
                                push(SkillListContract.Event.ToggleEditMode(false))
                            },
                            onClickCancelButton = {
                                push(SkillListContract.Event.ToggleLastSkillAlert(false))
                            },
                        )
                    }
                    // This follows the same dismissal pattern as the last-skill alert. If both
                    // flags are set, both dialogs are composed at once.
                    if (state.displayBookedShiftAlert) {
                        TwoButtonAlertDialog (
                            title = stringResource(R.string.cancel_shift),
                            message = stringResource(R.string.skill_booked_shift_message),
                            okButtonTextResId = R.string.ok,
                            cancelButtonTextResId = null,
                            onClickOkButton = {
                                push(SkillListContract.Event.ToggleBookedShiftAlert(false))
                                push(SkillListContract.Event.ToggleEditMode(false))
                            },
                            onClickCancelButton = {
                                push(SkillListContract.Event.ToggleBookedShiftAlert(false))
                            },
                        )
                    }
                }
            }
        }
    }
}
