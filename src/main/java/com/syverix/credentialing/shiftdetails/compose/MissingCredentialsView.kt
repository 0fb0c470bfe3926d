/*
 * Renders a screen listing the credentials that block the user, and picks its content from the
 * concrete subtype of MissingCredentials. A RequiredCredentials value gives one red row per type.
 * An AddStateCredential value gives a single orange row and, optionally, a confirmation dialog. An
 * AddSkillCredential value gives a single orange row. A bold title sits at the top, the rows sit
 * in a scrollable column below it, and a progress button is pinned to the bottom; the button's
 * label follows the same subtype. The caller owns the dialog state and the request-in-progress
 * flag, and the view only reports clicks back through its callbacks.
 */
package com.syverix.credentialing.shiftdetails.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.syverix.coredomain.model.common.State
import com.syverix.coredomain.model.shift.AddSkillCredential
import com.syverix.coredomain.model.shift.AddStateCredential
import com.syverix.coredomain.model.shift.MissingCredentials
import com.syverix.coredomain.model.shift.RequiredCredentials
import com.syverix.coredomain.model.shift.StateCredential
import com.syverix.credentialing.R
import com.syverix.credentialing.shiftdetails.MissingCredentialsContract
import com.syverix.credentialing.shiftdetails.toMessageResId
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.button.ProgressButton
import com.syverix.uiToolkit.dialog.TwoButtonAlertDialog
import com.syverix.uiToolkit.modifier.resourceTestTag as contentTag
import com.syverix.uiToolkit.modifier.defaultPadding as defaultHorizontalPadding
import com.syverix.uiToolkit.modifier.defaultPadding as defaultStartPadding
import com.syverix.uiToolkit.modifier.smallPadding as defaultVerticalPadding
import com.syverix.uiToolkit.scroll.VerticalScrollableColumn
import com.syverix.uiToolkit.theme.AppTheme as ShiftKeyTheme
import com.syverix.uiToolkit.theme.skBody
import com.syverix.uiToolkit.theme.skSubtitle
import com.syverix.uiToolkit.theme.skSubtitleBold

/**
 * alertDialogState and the two alert callbacks are read only in the AddStateCredential branch, so
 * they have no effect for the other subtypes; onNextButtonClick is required because the button is
 * shown in every case.
 */
@Composable
fun MissingCredentialsView(
    missingCredentials: MissingCredentials,
    isRequestInProgress: Boolean,
    alertDialogState: MissingCredentialsContract.AlertDialogState? = null,
    onAddStateAlertConfirmClick: (() -> Unit)? = null,
    onAddStateAlertDismissClick: (() -> Unit)? = null,
    onNextButtonClick: () -> Unit
) {
    // These dimensions are resolved once and reused; the padding below is given in start, top,
    // end, bottom order, so only the top edge uses the large margin.
    val marginDefault = dimensionResource(id = R.dimen.margin_default)
    val marginLarge = dimensionResource(id = R.dimen.margin_large)
    val marginMedium = dimensionResource(id = R.dimen.margin_medium)

    ShiftKeyTheme {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    marginDefault,
                    marginLarge,
                    marginDefault,
                    marginDefault
                )
        ) {
            // One reference per child of the layout: title, scrollable content and button.
            val (titleRef, contentRef, buttonRef) = createRefs()

            Text(
                text = stringResource(R.string.update_your_profile_credentials),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .constrainAs(titleRef) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    }
                    .padding(bottom = marginMedium),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.skSubtitleBold
            )

            // The column's top is linked to the title's bottom, and the title's bottom padding is
            // applied after constrainAs, so the medium margin becomes the gap between them.
            VerticalScrollableColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .constrainAs(contentRef) {
                        start.linkTo(parent.start)
                        top.linkTo(titleRef.bottom)
                        end.linkTo(parent.end)
                    },
                scrollState = rememberScrollState()
            ) {
                // Each branch decides how many rows appear and whether they carry a title; rows
                // without a title get the subtitle style for their description.
                when (missingCredentials) {
                    is RequiredCredentials -> {
                        // Rows come out in list order, all marked required; the first preview
                        // passes four types and so shows four red rows with no titles.
                        missingCredentials.types.forEach { type ->
                            MissingCredentialItem(
                                description = stringResource(id = type.toMessageResId()),
                                isRequired = true
                            )
                        }
                    }
                    is AddStateCredential -> {
                        // The same adjective fills the placeholder in both strings, for example
                        // "California" in the second preview.
                        MissingCredentialItem(
                            title = stringResource(
                                R.string.add_placeholder,
                                missingCredentials.value.adjective
                            ),
                            description = stringResource(
                                R.string.credentials_add_state_required,
                                missingCredentials.value.adjective
                            )
                        )
                        // The dialog is composed only while the caller supplies a non-null state,
                        // so the caller hides it by clearing that state; its body is the message
                        // resource formatted with the state adjective.
                        alertDialogState?.let {
                            // The confirm and dismiss handlers use safe calls, so a button whose
                            // callback was left null closes nothing and reports nothing.
                            TwoButtonAlertDialog(
                                title = stringResource(id = alertDialogState.titleResId),
                                body = String.format(
                                    stringResource(id = alertDialogState.messageResId),
                                    missingCredentials.value.adjective
                                ),
                                confirmButtonText = alertDialogState.confirmButtonResId,
                                dismissButtonText = stringResource(id = alertDialogState.dismissButtonResId),
                                onConfirm = { onAddStateAlertConfirmClick?.invoke() },
                                onDismiss = { onAddStateAlertDismissClick?.invoke() }
                            )
                        }
                    }
                    is AddSkillCredential -> {
                        // Only the title carries the skill name; the description is a fixed
                        // string.
                        MissingCredentialItem(
                            title = stringResource(
                                R.string.add_skill_name,
                                missingCredentials.value.name
                            ),
                            description = stringResource(R.string.credentials_add_skill_assessments),
                        )
                    }
                }
            }

            // This when is used as an expression with no else branch, so it compiles only while
            // these three checks cover every subtype of MissingCredentials; a new subtype forces
            // both this and the content when to be revisited.
            val buttonTitleResId = when (missingCredentials) {
                is RequiredCredentials -> R.string.go_to_credentials
                is AddStateCredential -> R.string.get_started
                is AddSkillCredential -> R.string.add_skill
            }

            // The button is centred horizontally at the bottom of the layout; the same click
            // callback is passed for every subtype, so the caller decides what the next step means
            // for the credential it supplied.
            ProgressButton(
                // The content tag stays the same whatever the button title is
                modifier = Modifier
                    .contentTag(R.string.go_to_credentials)
                    .wrapContentSize()
                    .constrainAs(buttonRef) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    },
                text = stringResource(id = buttonTitleResId),
                loading = isRequestInProgress,
                onClick = onNextButtonClick
            )
        }
    }
}

/**
 * Draws one row: a tinted error icon at the start, an optional bold title, and a description that
 * fills the remaining width to its right.
 */
@Composable
private fun MissingCredentialItem(
    title: String? = null,
    description: String,
    isRequired: Boolean = false
) {
    ShiftKeyTheme {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vertical = defaultVerticalPadding())
        ) {
            // titleRef is always created, but it is constrained only when a title exists; the
            // description's top constraint chooses its anchor to match.
            val (imageRef, titleRef, descriptionRef) = createRefs()
            val imageModifier = Modifier
                .wrapContentSize()
                .constrainAs(imageRef) {
                    start.linkTo(parent.start)
                    // The icon is offset 2dp down from the row's top edge, while the text starts
                    // flush with the top.
                    top.linkTo(parent.top, margin = 2.dp)
                }

            // Only the RequiredCredentials rows pass true, so their icons are red; the add-state
            // and add-skill rows are orange.
            val colorResId = if (isRequired) R.color.red else R.color.orange

            // The description text doubles as the icon's content description, so every row's icon
            // has an accessible label.
            Image(
                painter = painterResource(id = R.drawable.ic_error),
                contentDescription = description,
                modifier = imageModifier,
                colorFilter = ColorFilter.tint(colorResource(id = colorResId))
            )

            // When a title is present, its bottom is linked to the description's top with a 2dp
            // margin, and the description's top is linked back to the title, which places the pair
            // one above the other.
            title?.let {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = defaultStartPadding())
                        .constrainAs(titleRef) {
                            start.linkTo(imageRef.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(descriptionRef.top, margin = 2.dp)
                            end.linkTo(parent.end)
                        },
                    text = it,
                    style = MaterialTheme.typography.skSubtitleBold,
                    color = MaterialTheme.colors.onSurface
                )
            }

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = defaultStartPadding(), end = defaultHorizontalPadding())
                    .constrainAs(descriptionRef) {
                        start.linkTo(imageRef.end)
                        // Without a title, the description anchors to the parent's top, because
                        // titleRef has no constraints to link to in that case.
                        top.linkTo(if (title != null) titleRef.bottom else parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    },
                text = description,
                style = if (title != null) {
                    MaterialTheme.typography.skBody
                } else {
                    MaterialTheme.typography.skSubtitle
                },
                color = MaterialTheme.colors.onSurface
            )
        }
    }
}

/**
 * Preview of the required-credentials case with four types, rendered in both day and night modes
 * and left out of the coverage report by its annotation.
 */
@DayAndNightPreview
@ExcludeFromJacocoGeneratedReport
@Composable
private fun MissingCredentialsPreview1() {
    ShiftKeyTheme {
        MissingCredentialsView(
            missingCredentials = RequiredCredentials(
                types = listOf(
                    RequiredCredentials.Type.LICENSING,
                    RequiredCredentials.Type.DOCUMENTS,
                    RequiredCredentials.Type.DRUG_SCREEN,
                    RequiredCredentials.Type.BACKGROUND_CHECK
                )
            ),
            isRequestInProgress = false,
            onNextButtonClick = {}
        )
    }
}

/**
 * Preview of the add-state case; alertDialogState keeps its null default here, so only the row and
 * the "get started" button appear, with no dialog.
 */
@DayAndNightPreview
@ExcludeFromJacocoGeneratedReport
@Composable
private fun MissingCredentialsPreview2() {
    ShiftKeyTheme {
        MissingCredentialsView(
            missingCredentials = AddStateCredential(
                value = StateCredential(
                    adjective = "California",
                    state = State("5", "CA", true, "California")
                )
            ),
            isRequestInProgress = false,
            onNextButtonClick = {}
        )
    }
}
