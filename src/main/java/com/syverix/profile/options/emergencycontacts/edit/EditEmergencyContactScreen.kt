/*
 * Draws the edit screen for one emergency contact from the given State and reports user actions
 * through push as Events, except back navigation, which goes to onBackClick. Its only local state
 * is whether the discard-changes dialog is showing, and a back press goes through that dialog
 * whenever state.hasFormChanged is true. Inside the Form block the three fields are checked by
 * local validators that decide whether Save is enabled, while the error text under each field
 * comes from state.form.validation. The body shows the loading view, the error view or the loaded
 * form, checked in that order. A private helper builds the discard dialog, and a preview renders a
 * default State.
 */
package com.syverix.profile.options.emergencycontacts.edit

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.profile.R
import com.syverix.profile.options.emergencycontacts.edit.EditEmergencyContactContract.Event
import com.syverix.profile.options.emergencycontacts.ui.EmergencyContactForm
import com.syverix.profile.options.emergencycontacts.ui.RelationshipField
import com.syverix.uiToolkit.dialog.TwoButtonAlertDialog
import com.syverix.uiToolkit.form.Form
import com.syverix.uiToolkit.form.validateName
import com.syverix.uiToolkit.form.validatePhone
import com.syverix.uiToolkit.form.validateRelationship
import com.syverix.uiToolkit.loading.SkLoadingFullContent
import com.syverix.uiToolkit.message.TryAgainErrorView
import com.syverix.uiToolkit.modifier.defaultPadding as screenHorizontalPadding
import com.syverix.uiToolkit.modifier.resourceTestTag as testTag
import com.syverix.uiToolkit.scroll.VerticalScrollableColumn
import com.syverix.uiToolkit.spacer.ExtraLargeVerticalSpacer as BottomSpacer
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer as SectionSpacer
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer as ParagraphSpacer
import com.syverix.uiToolkit.theme.AppTheme as SkTheme
import com.syverix.uiToolkit.theme.skBody
import com.syverix.uiToolkit.theme.skSecondaryTextColor
import com.syverix.uiToolkit.toolbar.Toolbar

/**
 * The text fields show state.form values and only push edits, so typed input appears only after
 * whoever handles push puts the new value back into state.
 */
@Composable
fun EditEmergencyContactScreen(
    state: EditEmergencyContactContract.State,
    push: (EditEmergencyContactContract.Event) -> Unit,
    onBackClick: () -> Unit
) {
    SkTheme {
        // remember keeps this flag across recompositions but does not save it, so it returns to
        // false whenever the screen leaves composition.
        var isDiscardChangesDialogVisible: Boolean by remember { mutableStateOf(false) }

        if (isDiscardChangesDialogVisible) {
            // onConfirm calls onBackClick first and then hides the dialog; onDismiss only hides
            // it, which leaves the edits and the screen as they were.
            DiscardEmergencyContactChangesDialog(
                onConfirm = {
                    onBackClick()
                    isDiscardChangesDialogVisible = false
                },
                onDismiss = { isDiscardChangesDialogVisible = false }
            )
        }

        // validateName, validatePhone, validateRelationship and the isValid() call used for the
        // Save button all run inside this Form block's scope.
        Form {
            // These checks use the current field values on every recomposition and are separate
            // from the messages shown under the fields, which come from the state.
            validateName(Field.NAME, state.form.name)
            validatePhone(Field.PHONE, state.form.phone)
            validateRelationship(Field.RELATIONSHIP, state.form.selectedRelationship)

            // These messages come from the state's validation exception, not from the local
            // validators. A null exception yields null messages, so no field shows an error until
            // the state carries one.
            val nameValidationMessage =
                state.form.validation?.findMessages(Field.NAME.validationKey)
            val phoneValidationMessage =
                state.form.validation?.findMessages(Field.PHONE.validationKey)
            val relationshipValidationMessage =
                state.form.validation?.findMessages(Field.RELATIONSHIP.validationKey)

            Scaffold(
                topBar = {
                    Toolbar(
                        title = stringResource(R.string.emergency_contact),
                        navigationIcon = {
                            IconButton(
                                modifier = Modifier.testTag(R.string.back),
                                onClick = {
                                    // Ask before leaving when there are unsaved edits
                                    if (state.hasFormChanged) {
                                        // Showing the dialog postpones navigation, and onBackClick
                                        // runs only if the user confirms the discard.
                                        isDiscardChangesDialogVisible = true
                                    } else {
                                        onBackClick()
                                    }
                                }
                            ) {
                                Icon(
                                    imageVector = Icons.Filled.ArrowBack,
                                    contentDescription = null
                                )
                            }
                        },
                        actions = {
                            if (state.isLoaded) {
                                // Save appears only after loading and is enabled only when an edit
                                // exists and isValid() holds. For example, a valid but unchanged
                                // form keeps Save disabled, and a changed form with an invalid
                                // phone also keeps it disabled.
                                TextButton(
                                    modifier = Modifier.testTag(R.string.save),
                                    onClick = { push(Event.OnSaveClicked) },
                                    enabled = state.hasFormChanged && isValid(),
                                    colors = ButtonDefaults.textButtonColors(
                                        contentColor = MaterialTheme.colors.primary
                                    )
                                ) {
                                    Text(
                                        text = stringResource(id = R.string.save)
                                    )
                                }
                            }
                        }
                    )
                },
                backgroundColor = MaterialTheme.colors.background
            ) {
                // Branch order sets precedence: if isLoading and hasError are both true, the
                // spinner wins. If none of the three flags is true, the scaffold body stays empty.
                when {
                    state.isLoading -> {
                        SkLoadingFullContent()
                    }
                    state.hasError -> {
                        // Retry is only pushed as an event, so reloading depends entirely on
                        // whoever handles push.
                        TryAgainErrorView(onRetry = { push(Event.OnRetry) })
                    }
                    state.isLoaded -> {
                        // Each change event carries the field's validationKey, the same key used
                        // above to look up that field's message in state.form.validation.
                        VerticalScrollableColumn(
                            modifier = Modifier
                                .padding(horizontal = screenHorizontalPadding())
                                .fillMaxWidth(),
                            content = {
                                EmergencyContactForm(
                                    name = state.form.name,
                                    phone = state.form.phone,
                                    nameField = Field.NAME,
                                    onNameValueChange = {
                                        push(Event.OnNameValueChanged(
                                            it,
                                            Field.NAME.validationKey
                                        ))
                                    },
                                    phoneField = Field.PHONE,
                                    onPhoneValueChange = {
                                        push(
                                            Event.OnPhoneValueChanged(
                                                it,
                                                Field.PHONE.validationKey
                                            )
                                        )
                                    },
                                    nameValidationMessage = nameValidationMessage,
                                    phoneValidationMessage = phoneValidationMessage
                                )
                                SectionSpacer()
                                RelationshipField(
                                    relationship = state.form.selectedRelationship,
                                    relationshipOptions = state.form.availableRelationships,
                                    onRelationshipSelected = {
                                        push(
                                            Event.OnRelationshipSelected(
                                                relationship = it,
                                                validationKey = Field.RELATIONSHIP.validationKey
                                            )
                                        )
                                    },
                                    field = Field.RELATIONSHIP,
                                    relationshipValidationMessage = relationshipValidationMessage
                                )
                                ParagraphSpacer()
                                Text(
                                    text = stringResource(R.string.emergency_contact_legal_info),
                                    color = MaterialTheme.colors.skSecondaryTextColor,
                                    style = MaterialTheme.typography.skBody
                                )
                                BottomSpacer()
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * The confirm text is passed as a resource id, while the title, body and cancel text are
 * already-resolved strings, because that is how this call to TwoButtonAlertDialog takes them.
 */
@Composable
private fun DiscardEmergencyContactChangesDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    TwoButtonAlertDialog(
        title = stringResource(R.string.unsaved_changes),
        body = stringResource(R.string.emergency_contact_update_discard),
        confirmButtonText = R.string.discard,
        dismissButtonText = stringResource(R.string.cancel),
        onConfirm = onConfirm,
        onDismiss = onDismiss
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun EmergencyContactDetailScreenPreview() {
    // The preview passes a State built with its defaults, so it shows whichever branch those
    // defaults select, or an empty body if none of isLoading, hasError or isLoaded is set.
    EditEmergencyContactScreen(
        state = EditEmergencyContactContract.State(),
        push = {},
        onBackClick = {}
    )
}
