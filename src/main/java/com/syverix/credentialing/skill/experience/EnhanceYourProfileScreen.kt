/*
 * Shows a full-screen bottom-sheet dialog that promotes profile enhancement. It has a "what's new"
 * header with an icon, a large title, three icon-and-text info rows and a call-to-action button.
 * EnhanceYourProfileScreen sets the order and spacing of these parts. It composes the private
 * helpers WhatsNewText, Title and InfoList, and InfoList builds each row through InfoItem. No
 * state is kept here: the caller's two lambdas receive the close and call-to-action events.
 * Everything sits inside the app theme, and the helpers read MaterialTheme colors and typography
 * within it.
 */
package com.syverix.credentialing.skill.experience

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.syverix.credentialing.R
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.bottomsheet.BottomSheetFullScreenDialogScaffold
import com.syverix.uiToolkit.button.SkProgressContainedButton as skProgressContainedButtonById
import com.syverix.uiToolkit.modifier.defaultPadding as skHorizontalPadding
import com.syverix.uiToolkit.modifier.defaultPadding as skHorizontalSpacing
import com.syverix.uiToolkit.scroll.VerticalScrollableColumn
import com.syverix.uiToolkit.spacer.ExtraLargeVerticalSpacer as BottomSpacer
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer as ButtonSpacer
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer as SectionSpacer
import com.syverix.uiToolkit.spacer.SmallHorizontalSpacer as InfoIconSpacer
import com.syverix.uiToolkit.spacer.SmallHorizontalSpacer as IconTextSpacer
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer as ItemSpacer
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer as TextSpacer
import com.syverix.uiToolkit.spacer.VerticalSpacer as TopSpacer
import com.syverix.uiToolkit.theme.AppTheme as SkTheme
import com.syverix.uiToolkit.theme.skBodyBold
import com.syverix.uiToolkit.theme.skCaption
import com.syverix.uiToolkit.theme.skIconTint
import com.syverix.uiToolkit.theme.skLargeTitle
import com.syverix.uiToolkit.theme.skSecondaryText

@Composable
fun EnhanceYourProfileScreen(
    onClose: () -> Unit,
    onEnhanceYourProfileClicked: () -> Unit
) {
    // The helpers below read MaterialTheme colors and typography, so they must be composed inside
    // this theme wrapper.
    SkTheme {
        BottomSheetFullScreenDialogScaffold(
            onClose = onClose
        ) {
            // fillMaxSize plus a scrollable column lets the content scroll when it is taller than
            // the sheet, for example on small screens or at large font scales.
            VerticalScrollableColumn(
                modifier = Modifier.fillMaxSize().padding(skHorizontalPadding())
            ) {
                TopSpacer()
                WhatsNewText()
                TextSpacer()
                Title()
                // The two SectionSpacers in a row make the gap between the title and the list
                // twice the usual section gap.
                SectionSpacer()
                SectionSpacer()
                InfoList()
                ButtonSpacer()
                // The button takes a string resource id rather than text, and each click forwards
                // to the caller's onEnhanceYourProfileClicked lambda.
                skProgressContainedButtonById(
                    textId = R.string.skills_experience_enhance_your_profile_cta,
                    onClick = { onEnhanceYourProfileClicked() }
                )
                BottomSpacer()
            }
        }
    }
}

@Composable
private fun WhatsNewText() {
    Row {
        // A null contentDescription leaves the icon unlabelled, because the text beside it carries
        // the meaning. The icon takes the theme's icon tint.
        Icon(
            painterResource(id = R.drawable.ic_auto_awesome),
            contentDescription = null,
            tint = MaterialTheme.colors.skIconTint()
        )
        IconTextSpacer()
        Text(
            text = stringResource(id = R.string.skills_experience_enhance_your_profile_whats_new),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.skBodyBold
        )
    }
}

@Composable
private fun Title() {
    Text(
        text = stringResource(id = R.string.skills_experience_enhance_your_profile_title),
        color = MaterialTheme.colors.onSurface,
        style = MaterialTheme.typography.skLargeTitle
    )
}

/**
 * The ColumnScope receiver means this can only be called inside a column. The rows appear in a
 * fixed order, with an ItemSpacer between each pair and none after the last, so only ButtonSpacer
 * separates the list from the button.
 */
@Composable
private fun ColumnScope.InfoList() {
    InfoItem(
        R.drawable.ic_calendar_clock,
        R.string.skills_experience_enhance_your_profile_add_experience_item_title,
        R.string.skills_experience_enhance_your_profile_add_experience_item_description
    )
    ItemSpacer()
    InfoItem(
        R.drawable.ic_stack_star,
        R.string.skills_experience_enhance_your_profile_primary_skill_item_title,
        R.string.skills_experience_enhance_your_profile_primary_skill_item_description
    )
    ItemSpacer()
    InfoItem(
        R.drawable.ic_browse_activity,
        R.string.skills_experience_enhance_your_profile_add_emr_experience_item_title,
        R.string.skills_experience_enhance_your_profile_add_emr_experience_item_description
    )
}

/**
 * All three parameters are resource ids, resolved when the row is composed; the title and message
 * are read through stringResource.
 */
@Composable
private fun InfoItem(
    iconId: Int,
    titleId: Int,
    messageId: Int
) {
    // This inset is added on top of the outer column's padding. CenterVertically centres the icon
    // against the two-line text column.
    Row(
        modifier = Modifier.padding(horizontal = skHorizontalSpacing()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color.Unspecified keeps the drawable's own colours, unlike the tinted header icon.
        Icon(
            painterResource(id = iconId),
            contentDescription = null,
            tint = Color.Unspecified
        )
        InfoIconSpacer()
        Column {
            Text(
                text = stringResource(titleId),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.skBodyBold
            )
            TextSpacer()
            Text(
                text = stringResource(messageId),
                color = MaterialTheme.colors.skSecondaryText(),
                style = MaterialTheme.typography.skCaption
            )
        }
    }
}

/**
 * Renders the screen in day and night modes for previews only, and the annotation keeps it out of
 * the coverage report. The empty lambdas make clicks do nothing.
 */
@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun Preview() {
    EnhanceYourProfileScreen(
        onClose = {},
        onEnhanceYourProfileClicked = {}
    )
}
