/*
 * Builds the skill list screen: a profile banner, a section of the user's skills and a section of
 * EMR experience, all drawn from a SkillListContract.State. SkillListScreen owns the UI-only
 * state, which is edit mode and the skill or EMR row marked for removal. It passes that state
 * down, with change callbacks, to SkillsSection and EmrsSection, which render rows through
 * SwipeCard and the shared ItemRow layout. Other actions leave as SkillListContract.Event values
 * through push, and back goes through onBack; the screen never changes the lists itself. Only the
 * top bar is drawn unless the state is Loaded.
 */
package com.syverix.credentialing.skill.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.sharp.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.syverix.coredomain.model.common.skill.SkillExperienceSummary
import com.syverix.credentialing.R
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.ContainedStatusBadge
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.SwipeCard
import com.syverix.uiToolkit.button.SkOutlinedButton
import com.syverix.uiToolkit.defaultContainedStatusBadgeColors as containedStatusBadgeColors
import com.syverix.uiToolkit.dialog.TwoButtonAlertDialog
import com.syverix.uiToolkit.modifier.defaultPadding as bannerPadding
import com.syverix.uiToolkit.modifier.cornerRadius
import com.syverix.uiToolkit.modifier.defaultPadding as edgePadding
import com.syverix.uiToolkit.modifier.largePadding as sectionSpacing
import com.syverix.uiToolkit.spacer.HorizontalSpacer
import com.syverix.uiToolkit.spacer.VerticalSpacer as SectionHeaderSpacer
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer as TextSpacer
import com.syverix.uiToolkit.spacer.VerticalSpacer
import com.syverix.uiToolkit.theme.AppTheme as Theme
import com.syverix.uiToolkit.theme.accent
import com.syverix.uiToolkit.theme.positive
import com.syverix.uiToolkit.theme.secondaryTextColor
import com.syverix.uiToolkit.theme.skBannerTitle
import com.syverix.uiToolkit.theme.skCaption
import com.syverix.uiToolkit.theme.skSubtitleBold
import com.syverix.uiToolkit.theme.skTitle

/**
 * Renders the skills header, one card per skill and an add button; the ColumnScope receiver lets
 * the button use align. Marking a skill goes up through onSkillIdToRemoveChange, but deleting it
 * waits for a confirmation dialog and then pushes OnDeleteSkill.
 */
@Composable
private fun ColumnScope.SkillsSection(
    state: SkillListContract.State.Loaded,
    inEditMode: Boolean,
    skillIdToRemove: String?,
    onSkillIdToRemoveChange: (String?) -> Unit,
    push: (SkillListContract.Event) -> Unit,
) {
    Text(
        text = stringResource(id = R.string.skill_your).uppercase(),
        style = MaterialTheme.typography.skSubtitleBold,
        color = MaterialTheme.colors.onSurface,
    )
    SectionHeaderSpacer()

    Column(modifier = Modifier.fillMaxWidth()) {
        // The loop uses no key, so each dialog flag is remembered per loop position. Each row has
        // its own flag, which starts false.
        state.skills.forEachIndexed { index, skill ->
            var displayDeleteConfirmationDialog by remember { mutableStateOf(false) }

            val isFirst = index == 0
            val isLast = index == state.skills.lastIndex

            // Only the outer ends of the stacked cards are rounded. With three skills, index 0
            // gets a rounded top, index 2 a rounded bottom and index 1 neither; a single skill
            // gets both.
            val topPadding = if (isFirst) cornerRadius() else 0.dp
            val bottomPadding = if (isLast) cornerRadius() else 0.dp

            // Only the card whose skill id equals skillIdToRemove is passed isRevealed true. Its
            // clickable flag is false in edit mode, and a click clears any marked skill before
            // pushing OnSkillClick. The ListItem id is skill.id.toLong(), so skill ids must be
            // numeric text or toLong throws; the delete icon hands that number back, and it is
            // turned into text again for skillIdToRemove. A skill without a summary shows the
            // add-your-experience prompt as its second line.
            SwipeCard(
                backgroundColor = MaterialTheme.colors.secondary,
                topCorner = topPadding,
                bottomCorner = bottomPadding,
                isRevealed = skill.id == skillIdToRemove,
                onDelete = { displayDeleteConfirmationDialog = true },
                clickable = !inEditMode,
                onClick = {
                    onSkillIdToRemoveChange(null)
                    push(SkillListContract.Event.OnSkillClick(skill.id, skill.name))
                },
                content = {
                    val (icon, iconTint) = resolveSkillIcon(skill.summary)

                    ItemRow(
                        listItem = ListItem(
                            id = skill.id.toLong(),
                            primaryText = skill.name,
                            secondaryText = skill.summary?.text
                                ?: stringResource(id = R.string.skill_add_your_experience),
                            icon = icon,
                            iconTint = iconTint,
                        ),
                        badgeText = if (skill.isPrimary) R.string.primary_skill else null,
                        showDivider = !isLast,
                        showDeleteIcon = inEditMode,
                        onDeleteIconClick = { onSkillIdToRemoveChange(it.toString()) },
                        deleteInProgress = state.deleteInProgress,
                    )
                },
            )

            // Confirming closes the dialog, clears the marked skill and only then pushes the
            // delete event. Dismissing closes the dialog but leaves skillIdToRemove as it was.
            if (displayDeleteConfirmationDialog) {
                TwoButtonAlertDialog(
                    title = stringResource(id = R.string.delete_skill),
                    confirmButtonText = R.string.delete,
                    dismissButtonText = stringResource(id = R.string.cancel),
                    body = stringResource(id = R.string.delete_skill_message),
                    onConfirm = {
                        displayDeleteConfirmationDialog = false
                        onSkillIdToRemoveChange(null)
                        push(SkillListContract.Event.OnDeleteSkill(skill.id))
                    },
                    onDismiss = { displayDeleteConfirmationDialog = false },
                )
            }
        }
    }

    // Disabled while deleteInProgress is true, so no skill can be added while a delete is in
    // progress.
    SkOutlinedButton(
        modifier = Modifier
            .padding(top = sectionSpacing())
            .align(Alignment.End),
        enabled = !state.deleteInProgress,
        text = stringResource(id = R.string.add_skill),
        icon = { Icon(imageVector = Icons.Sharp.Add, contentDescription = null) },
        onClick = { push(SkillListContract.Event.OnAddSkill) },
    )
}

// A skill with experience gets a check mark, one without gets an add icon.
@Composable
private fun resolveSkillIcon(skill: SkillExperienceSummary?): Pair<ImageVector, Color> {
    // Composable because it reads the theme colors; the caller destructures the pair into the icon
    // and its tint.
    return if (skill != null) {
        Pair(Icons.Default.CheckCircle, MaterialTheme.colors.positive)
    } else {
        Pair(Icons.Default.Add, MaterialTheme.colors.accent)
    }
}

/**
 * Shows the EMR header, then either the EMR list with its add button or, when there are no EMRs,
 * one rounded row that pushes OnAddEmr when tapped.
 */
@Composable
private fun ColumnScope.EmrsSection(
    state: SkillListContract.State.Loaded,
    inEditMode: Boolean,
    emrIdToRemove: Long?,
    onEmrIdToRemoveChange: (Long?) -> Unit,
    push: (SkillListContract.Event) -> Unit,
) {
    val hasEmrs = state.emrs.isNotEmpty()

    Text(
        text = stringResource(id = R.string.emr_experience).uppercase(),
        style = MaterialTheme.typography.skSubtitleBold,
        color = MaterialTheme.colors.onSurface,
    )
    SectionHeaderSpacer()

    if (hasEmrs) {
        EmrsList(state, inEditMode, emrIdToRemove, onEmrIdToRemoveChange, push)
    } else {
        // The placeholder has both corners rounded because it stands alone. Its id of -1 is never
        // passed on: with showDeleteIcon false, the delete button that would read it stays hidden.
        ItemRow(
            modifier = Modifier
                .clip(RoundedCornerShape(cornerRadius()))
                .background(MaterialTheme.colors.secondary)
                .clickable { push(SkillListContract.Event.OnAddEmr) },
            listItem = ListItem(
                id = -1L,
                primaryText = stringResource(id = R.string.emr_experience),
                icon = Icons.Default.Add,
                iconTint = MaterialTheme.colors.accent,
            ),
            showDivider = false,
            showDeleteIcon = false,
        )
    }
}

/**
 * Lays out EMR cards the same way as skills, with rounded outer ends, but without a confirmation
 * step: the card's onDelete clears emrIdToRemove and pushes OnDeleteEmr at once. EMR rows carry no
 * badge, second line or trailing icon, and no click handler is given to SwipeCard here.
 */
@Composable
private fun ColumnScope.EmrsList(
    state: SkillListContract.State.Loaded,
    inEditMode: Boolean,
    emrIdToRemove: Long?,
    onEmrIdToRemoveChange: (Long?) -> Unit,
    push: (SkillListContract.Event) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        state.emrs.forEachIndexed { index, emr ->
            val isFirst = index == 0
            val isLast = index == state.emrs.lastIndex

            val topPadding = if (isFirst) cornerRadius() else 0.dp
            val bottomPadding = if (isLast) cornerRadius() else 0.dp

            // The delete icon passes the EMR id straight into emrIdToRemove, which makes
            // isRevealed true for that card only.
            SwipeCard(
                onDelete = {
                    onEmrIdToRemoveChange(null)
                    push(SkillListContract.Event.OnDeleteEmr(emr.id))
                },
                backgroundColor = MaterialTheme.colors.secondary,
                topCorner = topPadding,
                bottomCorner = bottomPadding,
                isRevealed = emrIdToRemove == emr.id,
                content = {
                    ItemRow(
                        onDeleteIconClick = { onEmrIdToRemoveChange(it) },
                        showDeleteIcon = inEditMode,
                        listItem = ListItem(id = emr.id, primaryText = emr.name),
                        showDivider = !isLast,
                        deleteInProgress = state.deleteInProgress,
                    )
                },
            )
        }
    }

    // Also disabled during deleteInProgress; it pushes the same OnAddEmr event as the empty-state
    // row.
    SkOutlinedButton(
        modifier = Modifier
            .padding(top = sectionSpacing())
            .align(Alignment.End),
        enabled = !state.deleteInProgress,
        text = stringResource(id = R.string.add_emr),
        icon = { Icon(imageVector = Icons.Sharp.Add, contentDescription = null) },
        onClick = { push(SkillListContract.Event.OnAddEmr) },
    )
}

/**
 * Static banner with no callbacks; the icon reuses the title text as its content description.
 */
@Composable
private fun EnhanceYourProfileBanner(modifier: Modifier = Modifier) {
    // The accent color at 6 percent alpha gives a faint tint behind the rounded banner. Padding
    // comes after background in the chain, so the tint also fills the padded area.
    Row(
        modifier = modifier
            .background(
                MaterialTheme.colors.accent.copy(alpha = 0.06f),
                RoundedCornerShape(cornerRadius()),
            )
            .padding(bannerPadding()),
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_auto_awesome),
            contentDescription = stringResource(id = R.string.skill_enhance_your_profile_title),
            tint = MaterialTheme.colors.accent,
        )
        HorizontalSpacer()
        Column {
            Text(
                text = stringResource(id = R.string.skill_enhance_your_profile_title),
                style = MaterialTheme.typography.skBannerTitle(),
                color = MaterialTheme.colors.onSurface,
            )
            TextSpacer()
            Text(
                text = stringResource(id = R.string.skill_enhance_your_profile_message),
                style = MaterialTheme.typography.caption,
                color = MaterialTheme.colors.secondaryTextColor,
            )
        }
    }
}

/**
 * Shared row layout for skills, EMRs and the empty EMR placeholder. It holds an optional sliding
 * delete button, a weighted text column with an optional badge and second line, an optional
 * trailing icon, and an optional divider below. The delete button reports listItem.id through
 * onDeleteIconClick and is disabled while deleteInProgress is true.
 */
@Composable
private fun ItemRow(
    modifier: Modifier = Modifier,
    listItem: ListItem,
    badgeText: Int? = null,
    showDivider: Boolean,
    showDeleteIcon: Boolean,
    onDeleteIconClick: (Long) -> Unit = {},
    deleteInProgress: Boolean = false,
) {
    Row(modifier = modifier) {
        HorizontalSpacer()

        // The button slides in from one full width to its left over 200 ms. No exit is set, so
        // hiding uses AnimatedVisibility's default exit.
        AnimatedVisibility(
            visible = showDeleteIcon,
            modifier = Modifier.align(Alignment.CenterVertically),
            enter = slideInHorizontally(animationSpec = tween(200)) { -it },
        ) {
            IconButton(
                onClick = { onDeleteIconClick(listItem.id) },
                enabled = !deleteInProgress,
            ) {
                Icon(imageVector = Icons.Default.Delete, contentDescription = null)
            }
        }

        HorizontalSpacer()

        // Weight 1 makes the text area take all width left after the spacers and delete button.
        // The inner weighted column does the same beside the trailing icon.
        Column(modifier = Modifier.weight(1f)) {
            Row {
                Column(modifier = Modifier.weight(1f)) {
                    VerticalSpacer()
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = sectionSpacing(), end = edgePadding()),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = listItem.primaryText,
                            style = MaterialTheme.typography.skTitle,
                            color = MaterialTheme.colors.onSurface,
                        )

                        // badgeText is a string resource id, resolved here; when it is null, no
                        // spacer or badge is drawn.
                        badgeText?.let { text ->
                            HorizontalSpacer()
                            ContainedStatusBadge(
                                text = stringResource(text),
                                statusBadgeColors = containedStatusBadgeColors(
                                    backgroundColor = MaterialTheme.colors.onSurface.copy(alpha = 0.06f),
                                    textColor = MaterialTheme.colors.onSurface,
                                ),
                            )
                        }
                    }

                    // The second line and its small spacer appear only when secondaryText is set,
                    // so EMR rows are shorter than skill rows.
                    if (listItem.secondaryText != null) {
                        TextSpacer()
                        Text(
                            modifier = Modifier
                                .padding(start = sectionSpacing(), end = edgePadding())
                                .fillMaxWidth(),
                            text = listItem.secondaryText,
                            style = MaterialTheme.typography.skCaption,
                            color = MaterialTheme.colors.secondaryTextColor,
                        )
                    }
                    VerticalSpacer()
                }

                // The trailing icon hides while the delete button shows, so a row never has both.
                // A null tint becomes Color.Unspecified, which draws the icon untinted.
                if (listItem.icon != null && !showDeleteIcon) {
                    Icon(
                        modifier = Modifier
                            .padding(edgePadding())
                            .align(Alignment.CenterVertically),
                        imageVector = listItem.icon,
                        contentDescription = null,
                        tint = listItem.iconTint ?: Color.Unspecified,
                    )
                }
            }

            // Callers pass false for the last row, so no divider sits under the rounded bottom
            // corner.
            if (showDivider) {
                Divider()
            }
        }
    }
}

/**
 * Preview that renders each Loaded state from PreviewProvider with no-op callbacks, in day and
 * night themes.
 */
@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun Preview(
    @PreviewParameter(PreviewProvider::class)
    state: SkillListContract.State.Loaded,
) {
    SkillListScreen(state = state, push = {}, onBack = {})
}

/**
 * Entry point of the screen. It draws the top bar with a back button for any state, and shows the
 * edit toggle and the content only for Loaded.
 */
@Composable
internal fun SkillListScreen(
    state: SkillListContract.State,
    push: (SkillListContract.Event) -> Unit,
    onBack: () -> Unit,
) {
    Theme {
        // Remembered outside the Loaded check, so edit mode survives the state leaving and
        // returning to Loaded. Edit mode shows the delete buttons and turns off skill clicks.
        var inEditMode by remember { mutableStateOf(false) }

        Scaffold(
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = onBack) {
                            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                        }
                    },
                    actions = {
                        if (state is SkillListContract.State.Loaded) {
                            IconButton(onClick = { inEditMode = !inEditMode }) {
                                Icon(imageVector = Icons.Default.Edit, contentDescription = null)
                            }
                        }
                    },
                )
            },
        ) { paddingValues ->
            if (state is SkillListContract.State.Loaded) {
                // These marked ids are remembered inside the Loaded branch, so they are dropped
                // whenever the state is not Loaded. They are kept apart, so one skill and one EMR
                // can be marked at once, and turning edit mode off does not clear them.
                var skillIdToRemove by remember { mutableStateOf<String?>(null) }
                var emrIdToRemove by remember { mutableStateOf<Long?>(null) }

                // The sections appear in a fixed order: banner, skills, then EMRs.
                Column(modifier = Modifier.padding(paddingValues)) {
                    EnhanceYourProfileBanner()
                    SkillsSection(
                        state = state,
                        inEditMode = inEditMode,
                        skillIdToRemove = skillIdToRemove,
                        onSkillIdToRemoveChange = { skillIdToRemove = it },
                        push = push,
                    )
                    EmrsSection(
                        state = state,
                        inEditMode = inEditMode,
                        emrIdToRemove = emrIdToRemove,
                        onEmrIdToRemoveChange = { emrIdToRemove = it },
                        push = push,
                    )
                }
            }
        }
    }
}
