/*
 * Renders a skill's details from a contract state and sends every user action back through one
 * push callback as an event. SkillDetailsScreen picks a full loading view, an error view with
 * retry, or the loaded content. The loaded content stacks the skill name, the experience list with
 * its add and edit actions, and the primary skill toggle. The add button, the edit buttons and the
 * toggle all turn off while isLoadingInProgress is true. The toggle keeps a local checked value
 * and, when another primary skill exists, shows a confirmation dialog before it pushes the change.
 */
package com.syverix.credentialing.skill.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.sharp.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import com.syverix.coredomain.model.common.skill.testData.skillDetails
import com.syverix.credentialing.R
import com.syverix.credentialing.skill.details.model.SkillDetailsExperienceUiModel
import com.syverix.credentialing.skill.details.model.testData.sampleExperiences
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.SkSwitch
import com.syverix.uiToolkit.button.SkIconTextButton
import com.syverix.uiToolkit.dialog.TwoButtonAlertDialog
import com.syverix.uiToolkit.loading.LinearProgressIndicator
import com.syverix.uiToolkit.loading.SkLoadingFullContent
import com.syverix.uiToolkit.message.TryAgainErrorView as SkErrorMessage
import com.syverix.uiToolkit.modifier.conditional
import com.syverix.uiToolkit.modifier.cornerRadius
import com.syverix.uiToolkit.modifier.debouncedClickable
import com.syverix.uiToolkit.modifier.defaultPadding
import com.syverix.uiToolkit.modifier.defaultPadding as itemPadding
import com.syverix.uiToolkit.modifier.resourceTestTag
import com.syverix.uiToolkit.modifier.smallPadding
import com.syverix.uiToolkit.scroll.VerticalScrollableColumn
import com.syverix.uiToolkit.spacer.SmallHorizontalSpacer as HorizontalSpacerS
import com.syverix.uiToolkit.spacer.ExtraSmallHorizontalSpacer as HorizontalSpacerXS
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer as VerticalSpacerL
import com.syverix.uiToolkit.spacer.MediumVerticalSpacer as VerticalSpacerM
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer as VerticalSpacerS
import com.syverix.uiToolkit.spacer.ExtraSmallVerticalSpacer as VerticalSpacerXS
import com.syverix.uiToolkit.theme.AppTheme
import com.syverix.uiToolkit.theme.bodyText
import com.syverix.uiToolkit.theme.bodyTextBold
import com.syverix.uiToolkit.theme.captionText
import com.syverix.uiToolkit.theme.disabledColor
import com.syverix.uiToolkit.theme.primaryColor
import com.syverix.uiToolkit.theme.secondaryTextColor
import com.syverix.uiToolkit.theme.titleText
import com.syverix.uiToolkit.toolbar.Toolbar
import com.syverix.uiToolkit.toolbar.ToolbarBackNavigationIcon
import java.util.Locale

/**
 * Holds no state of its own and draws whatever state it is given. The back icon calls onBack
 * directly, and every other action becomes an event through push.
 */
@Composable
internal fun SkillDetailsScreen(
    state: SkillDetailsContract.State,
    push: (SkillDetailsContract.Event) -> Unit,
    onBack: () -> Unit,
) = AppTheme {
    Scaffold(
        topBar = {
            Toolbar(
                backgroundColor = MaterialTheme.colors.background,
                elevation = 0.dp,
                navigationIcon = { ToolbarBackNavigationIcon(onBack) }
            )
        }
    ) {
        when (state) {
            is SkillDetailsContract.State.Loading -> SkLoadingFullContent()

            is SkillDetailsContract.State.Error -> SkErrorMessage(onRetry = {
                push(SkillDetailsContract.Event.OnInit)
            })

            is SkillDetailsContract.State.Loaded -> {
                // The thin progress bar sits above content that is still shown. The same flag
                // disables the controls below, so no second action can be pushed while one is
                // running.
                if (state.isLoadingInProgress) {
                    LinearProgressIndicator()
                }

                // Horizontal padding is set once here, so the title, the list and the toggle share
                // the same side margins.
                VerticalScrollableColumn(modifier = Modifier.padding(horizontal = defaultPadding)) {
                    VerticalSpacerM()

                    Text(
                        text = state.skillDetails.name,
                        style = MaterialTheme.typography.titleText,
                        color = MaterialTheme.colors.onSurface
                    )

                    VerticalSpacerL()

                    // SkillExperienceView is a ColumnScope extension so its add button can call
                    // align to centre itself inside this column.
                    SkillExperienceView(state = state, push = push)

                    PrimarySkillToggle(
                        modifier = Modifier.padding(top = defaultPadding),
                        state = state,
                        push = push
                    )
                }
            }
        }
    }
}

/**
 * Rows get a divider only when their index is not the last one, so three experiences draw two
 * dividers. An empty list draws an empty rounded box above the add button.
 */
@Composable
private fun ColumnScope.SkillExperienceView(
    state: SkillDetailsContract.State.Loaded,
    push: (SkillDetailsContract.Event) -> Unit
) {
    // Locale.ROOT keeps the uppercased caption the same on every device, because case mapping can
    // change with the device locale.
    Text(
        text = stringResource(id = R.string.skill_experience).uppercase(Locale.ROOT),
        style = MaterialTheme.typography.captionText,
        color = MaterialTheme.colors.onSurface
    )

    VerticalSpacerS()

    // list of experiences
    Column(
        modifier = Modifier.background(MaterialTheme.colors.secondary, RoundedCornerShape(cornerRadius)),
        content = {
            state.experiencesToDisplay.forEachIndexed { index, experience ->
                ItemRow(
                    modifier = Modifier,
                    skillExperience = experience,
                    loadingInProgress = state.isLoadingInProgress,
                    showDivider = index != state.experiencesToDisplay.lastIndex,
                    push = push
                )
            }
        }
    )

    // add experience btn
    SkIconTextButton(
        modifier = Modifier
            .padding(top = smallPadding)
            .align(Alignment.CenterHorizontally),
        text = stringResource(id = R.string.add_experience),
        icon = rememberVectorPainter(Icons.Sharp.Add),
        enabled = !state.isLoadingInProgress,
        onClick = { push(SkillDetailsContract.Event.OnAddExperience) },
    )
}

/**
 * One experience row shows the date range text, an edit button at the end, and a divider under it
 * when the caller asks for one.
 */
@Composable
private fun ItemRow(
    modifier: Modifier = Modifier,
    skillExperience: SkillDetailsExperienceUiModel,
    loadingInProgress: Boolean,
    showDivider: Boolean,
    push: (SkillDetailsContract.Event) -> Unit,
) {
    Column(
        modifier = modifier,
        content = {
            Row(
                modifier = modifier.padding(itemPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text all the width the icon does not need, so a long date
                // range wraps instead of pushing the edit icon out of the row.
                Text(
                    text = skillExperience.displayedDateRange,
                    modifier = Modifier.weight(1f).padding(start = smallPadding),
                    style = MaterialTheme.typography.bodyText,
                    color = MaterialTheme.colors.onSurface
                )

                HorizontalSpacerXS()

                // The test tag is the visible date range, so tests can find a row's edit button by
                // that text. Two experiences with the same range would share a tag.
                Box(
                    modifier = Modifier
                        .testTag(skillExperience.displayedDateRange)
                        .clip(CircleShape)
                        .conditional(!loadingInProgress) {
                            debouncedClickable {
                                // The event carries the experience id, not the row index, so it
                                // names the right experience whatever order the list has.
                                push(SkillDetailsContract.Event.OnEditExperience(skillExperience.id))
                            }
                        }
                        .padding(smallPadding)
                ) {
                    Icon(
                        imageVector = Icons.Filled.Edit,
                        contentDescription = stringResource(id = R.string.edit),
                        tint = if (!loadingInProgress) MaterialTheme.colors.primaryColor
                        else MaterialTheme.colors.disabledColor()
                    )
                }
            }

            if (showDivider) {
                Divider(modifier = Modifier.padding(start = defaultPadding))
            }
        }
    )
}

/**
 * Shows the "set as primary" card and its switch. It decides whether a change is pushed at once or
 * only after the user confirms in a dialog.
 */
@Composable
private fun PrimarySkillToggle(
    modifier: Modifier = Modifier,
    state: SkillDetailsContract.State.Loaded,
    push: (SkillDetailsContract.Event) -> Unit
) {
    // This value is keyed on the state's isPrimarySkill, so a new value from state resets it.
    // Example: state false, the user taps and local becomes true and is pushed. If state later
    // turns true, the key changes and it is rebuilt as true. If state stays false, local stays
    // true.
    val isPrimarySkill = remember(state.skillDetails.isPrimarySkill) {
        mutableStateOf(state.skillDetails.isPrimarySkill)
    }
    // This flag has no key, so it keeps its value across recompositions until confirm or dismiss
    // clears it.
    val displayReplaceAlert = remember { mutableStateOf(false) }

    Row(
        modifier = modifier
            .background(MaterialTheme.colors.secondary, RoundedCornerShape(cornerRadius))
            .padding(horizontal = defaultPadding),
        verticalAlignment = Alignment.CenterVertically,
        content = {
            Column(modifier = Modifier.weight(1f)) {
                VerticalSpacerM()
                Text(
                    text = stringResource(id = R.string.set_as_primary_skill),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = smallPadding),
                    style = MaterialTheme.typography.bodyTextBold,
                    color = MaterialTheme.colors.onSurface
                )
                VerticalSpacerXS()
                Text(
                    text = stringResource(id = R.string.indicate_preferred_skill),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = smallPadding),
                    style = MaterialTheme.typography.bodyText,
                    color = MaterialTheme.colors.secondaryTextColor
                )
                VerticalSpacerM()
            }

            HorizontalSpacerS()

            SkSwitch(
                modifier = Modifier.resourceTestTag(R.string.set_as_primary_skill),
                checked = isPrimarySkill.value,
                enabled = !state.isLoadingInProgress,
                onCheckedChange = {
                    // show replace skill dialog when switching skill and another is set as primary
                    displayReplaceAlert.value = state.isDifferentPrimarySkillSet && !displayReplaceAlert.value

                    // switch toggle immediately if other primary skill is not set
                    if (!displayReplaceAlert.value) {
                        // This block runs only when the assignment above left the flag false. If
                        // isDifferentPrimarySkillSet is false, the switch flips at once. If it is
                        // true and no dialog is open, the flag becomes true, this block is
                        // skipped, and the switch stays as it was until onConfirm flips it.
                        isPrimarySkill.value = !isPrimarySkill.value
                        // The push comes after the local flip, so the event carries the value the
                        // switch now shows.
                        push(SkillDetailsContract.Event.OnPrimarySkillChange(isPrimarySkill.value))
                    }
                }
            )

            // replace skill dialog, triggers when different primary skill is already set
            if (displayReplaceAlert.value) {
                // Confirm closes the dialog and does the same flip and push as a direct toggle.
                // Dismiss only closes it, so the switch and state are unchanged. A null
                // currentPrimarySkillName shows as empty parentheses in the body text.
                TwoButtonAlertDialog(
                    title = stringResource(R.string.set_as_primary_title, state.skillDetails.name),
                    body = stringResource(
                        R.string.set_as_primary_message,
                        state.skillDetails.name,
                        "(${state.currentPrimarySkillName.orEmpty()})"
                    ),
                    confirmButtonText = R.string.set_as_primary,
                    dismissButtonText = stringResource(id = R.string.cancel),
                    onConfirm = {
                        displayReplaceAlert.value = false
                        isPrimarySkill.value = !isPrimarySkill.value
                        push(SkillDetailsContract.Event.OnPrimarySkillChange(isPrimarySkill.value))
                    },
                    onDismiss = { displayReplaceAlert.value = false }
                )
            }
        }
    )
}

/**
 * Left out of the coverage report. It shows the loaded state with no other primary skill set, so
 * the preview toggle flips without the dialog.
 */
@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun Preview() {
    SkillDetailsScreen(
        state = SkillDetailsContract.State.Loaded(
            skillDetails = skillDetails(),
            experiencesToDisplay = sampleExperiences(),
            isDifferentPrimarySkillSet = false,
            currentPrimarySkillName = null,
            isLoadingInProgress = false
        ),
        push = {},
        onBack = {}
    )
}
