/*
 * Shows one emergency contact's details from a State passed in by the caller, and reports user
 * actions back as Event values through push instead of changing data itself.
 * EmergencyContactDetailScreen picks one of three bodies: a loading view, a retry error view, or
 * the contact's rows. For the contact body, EmergencyContactDetail stacks EmergencyContactRow
 * entries. The only state held here is whether the removal confirmation dialog is open, and
 * removal is requested only after the user confirms it. Back navigation skips push and calls
 * onBackClick directly.
 */
package com.syverix.profile.options.emergencycontacts.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.syverix.coredomain.model.profile.emergencycontacts.testData.sampleEmergencyContact
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.profile.R
import com.syverix.profile.options.emergencycontacts.detail.EmergencyContactDetailContract.Event
import com.syverix.profile.options.emergencycontacts.detail.EmergencyContactDetailContract.State
import com.syverix.uiToolkit.button.SkOutlinedButton as skOutlinedButton
import com.syverix.uiToolkit.dialog.TwoButtonAlertDialog
import com.syverix.uiToolkit.formatter.formatPhoneNumber
import com.syverix.uiToolkit.loading.SkLoadingFullContent
import com.syverix.uiToolkit.message.TryAgainErrorView
import com.syverix.uiToolkit.modifier.defaultPadding as horizontalPadding
import com.syverix.uiToolkit.modifier.resourceTestTag as testTag
import com.syverix.uiToolkit.modifier.smallPadding as verticalPadding
import com.syverix.uiToolkit.scroll.VerticalScrollableColumn
import com.syverix.uiToolkit.spacer.SpacerVerticalFill as Spacer
import com.syverix.uiToolkit.theme.AppTheme as SkTheme
import com.syverix.uiToolkit.theme.skSubtitle
import com.syverix.uiToolkit.theme.skSubtitleBold
import com.syverix.uiToolkit.toolbar.Toolbar
import compose.icons.TablerIcons
import compose.icons.tablericons.ArrowLeft
import compose.icons.tablericons.Edit

@Composable
internal fun EmergencyContactDetailScreen(
    state: State,
    push: (Event) -> Unit,
    onBackClick: () -> Unit
) {
    // remember keeps this flag across recompositions, but it lives outside State, so the caller
    // cannot see it, and it starts as false again whenever the screen re-enters composition.
    var isRemoveEmergencyContactDialogVisible by remember { mutableStateOf(false) }

    SkTheme {
        // The Edit action depends only on state.isLoaded, separately from the when below. Its
        // visibility therefore follows that flag, not whether emergencyContact is non-null.
        Scaffold(
            topBar = {
                Toolbar(
                    title = stringResource(id = R.string.emergency_contact),
                    navigationIcon = {
                        IconButton(
                            modifier = Modifier.testTag(R.string.back),
                            onClick = onBackClick
                        ) {
                            Icon(TablerIcons.ArrowLeft, null)
                        }
                    },
                    actions = {
                        if (state.isLoaded)
                            IconButton(
                                modifier = Modifier.testTag(R.string.edit),
                                onClick = { push(Event.OnEdit) }
                            ) {
                                Icon(TablerIcons.Edit, null)
                            }
                    }
                )
            },
            backgroundColor = MaterialTheme.colors.background
        ) {
            // Branch order decides what shows when flags overlap. Loading wins over error, and
            // error wins over the contact. With isLoading and hasError both true, the spinner
            // shows. With neither true and no contact, the body stays empty.
            when {
                state.isLoading -> SkLoadingFullContent()
                state.hasError -> TryAgainErrorView(
                    onRetry = {
                        push(Event.OnRetry)
                    }
                )

                // The null check lets the lines below read emergencyContact's fields without !!.
                // The phone is formatted here, so the rows receive display-ready text.
                state.emergencyContact != null -> {
                    VerticalScrollableColumn(modifier = Modifier.fillMaxHeight()) {
                        EmergencyContactDetail(
                            name = state.emergencyContact.name,
                            phone = state.emergencyContact.phone.formatPhoneNumber(),
                            relationship = state.emergencyContact.relationship.value
                        )

                        Spacer()
                        // This button only opens the confirmation dialog. No Event is pushed until
                        // the user confirms.
                        skOutlinedButton(
                            modifier = Modifier
                                .testTag(R.string.remove_emergency_contact)
                                .fillMaxWidth()
                                .padding(horizontalPadding),
                            text = stringResource(id = R.string.remove_emergency_contact),
                            onClick = { isRemoveEmergencyContactDialogVisible = true }
                        )
                    }
                }
            }
        }

        // The dialog sits outside the Scaffold but inside the theme, so it overlays whichever body
        // is showing. Its visibility flag does not react to State, so it can stay open even if the
        // state switches to loading or error.
        if (isRemoveEmergencyContactDialogVisible) {
            // Confirming pushes OnRemoveConfirmed and then closes the dialog. Dismissing only
            // closes it, so nothing reaches the caller.
            RemoveEmergencyConfirmationDialog(
                onConfirm = {
                    push(Event.OnRemoveConfirmed)
                    isRemoveEmergencyContactDialogVisible = false
                },
                onDismiss = { isRemoveEmergencyContactDialogVisible = false }
            )
        }
    }
}

/**
 * The preview passes isLoading and hasError as false with a sample contact, so the when falls
 * through to the contact branch.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun EmergencyContactDetailScreenPreview() {
    EmergencyContactDetailScreen(
        state = State(
            isLoading = false,
            hasError = false,
            emergencyContact = sampleEmergencyContact()
        ),
        push = {},
        onBackClick = {}
    )
}

/**
 * Each row draws a bold title, a divider, the value and a second divider. The dividers are
 * indented by the same horizontalPadding as the text, so their start lines up with the text's
 * start.
 */
@Composable
private fun EmergencyContactRow(title: String, subtitle: String) {
    Column {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = horizontalPadding,
                    vertical = verticalPadding
                ),
            text = title,
            style = MaterialTheme.typography.skSubtitleBold
        )

        Divider(startIndent = horizontalPadding)

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = horizontalPadding,
                    vertical = verticalPadding
                ),
            text = subtitle,
            style = MaterialTheme.typography.skSubtitle
        )

        Divider(startIndent = horizontalPadding)
    }
}

/**
 * The row order is fixed as name, phone number, then relationship. Every value arrives already
 * converted to a String, so no formatting happens here.
 */
@Composable
private fun EmergencyContactDetail(
    name: String,
    phone: String,
    relationship: String
) {
    Column {
        EmergencyContactRow(
            title = stringResource(id = R.string.name),
            subtitle = name
        )

        EmergencyContactRow(
            title = stringResource(id = R.string.phone_number),
            subtitle = phone
        )

        EmergencyContactRow(
            title = stringResource(id = R.string.relationship),
            subtitle = relationship
        )
    }
}

/**
 * Keeps no state of its own. Closing or confirming is handled entirely by the lambdas the screen
 * passes in.
 */
@Composable
private fun RemoveEmergencyConfirmationDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {

    TwoButtonAlertDialog(
        title = stringResource(id = R.string.remove_emergency_contact),
        body = stringResource(id = R.string.do_you_want_to_remove_emergency_contact),
        // The confirm label is passed as a resource id, the dismiss label as resolved text
        confirmButtonText = R.string.yes,
        dismissButtonText = stringResource(id = R.string.no),
        onConfirm = onConfirm,
        onDismiss = onDismiss
    )
}
