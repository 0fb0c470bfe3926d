/*
 * Shows a screen for choosing a property credential to add, and picks its body from the contract
 * state: a progress bar, a retry view or a scrollable list. State comes in from the caller. User
 * actions leave only through push events and onClosed. The only local state is the item waiting
 * for confirmation. Ticking a row's checkbox stores that item, which opens a confirm dialog, and
 * confirming sends OnAddConfirmed with it. The preview feeds fixed sample data through the public
 * entry point.
 */
package com.syverix.credentialing.propertycredential

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syverix.coredomain.model.common.skill.testData.skillTestData as getTestSkill
import com.syverix.credentialing.R
import com.syverix.credentialing.domain.model.property.PropertyCredential
import com.syverix.credentialing.domain.model.property.PropertyCredentialType
import com.syverix.credentialing.propertycredential.ui.UITexts
import com.syverix.credentialing.propertycredential.ui.toUITexts
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.SkCheckbox
import com.syverix.uiToolkit.dialog.TwoButtonAlertDialog
import com.syverix.uiToolkit.loading.LinearProgressIndicator
import com.syverix.uiToolkit.message.TryAgainErrorView
import com.syverix.uiToolkit.modifier.smallPadding as iconHorizontalPadding
import com.syverix.uiToolkit.modifier.defaultPadding as screenTopPadding
import com.syverix.uiToolkit.modifier.smallPadding as textHorizontalPadding
import com.syverix.uiToolkit.scroll.NestedScrollableSurface
import com.syverix.uiToolkit.spacer.HorizontalSpacer
import com.syverix.uiToolkit.theme.AppTheme as SKTheme
import com.syverix.uiToolkit.theme.body2Regular
import com.syverix.uiToolkit.theme.bodyDefaultMedium
import com.syverix.uiToolkit.theme.checkedIconColor
import com.syverix.uiToolkit.theme.secondaryTextColor
import com.syverix.uiToolkit.toolbar.CloseToolBarActionIcon as CloseToolbarActionIcon
import com.syverix.uiToolkit.toolbar.Toolbar

@Composable
fun AddPropertyCredentialScreen(
    propertyCredentialType: PropertyCredentialType,
    screenState: AddPropertyCredentialContract.State,
    onClosed: () -> Unit,
    push: (AddPropertyCredentialContract.Event) -> Unit
) {
    // The toolbar title and both dialog strings come from this mapping, so the credential type
    // sets the wording for the whole screen.
    val uiTexts = propertyCredentialType.toUITexts()
    SKTheme {
        // The top padding is on the Scaffold itself, so it shifts the toolbar as well as the
        // content.
        Scaffold(
            modifier = Modifier.padding(top = screenTopPadding()),
            topBar = {
                Toolbar(
                    title = stringResource(id = uiTexts.title),
                    backgroundColor = MaterialTheme.colors.background,
                    elevation = 0.dp,
                    actions = { CloseToolbarActionIcon(onClose = onClosed) }
                )
            }, content = {

                when (screenState) {
                    is AddPropertyCredentialContract.State.Loading -> {
                        LinearProgressIndicator()
                    }
                    is AddPropertyCredentialContract.State.LoadingError -> {
                        // Keying remember on push keeps the same retry lambda across
                        // recompositions until push changes. Retry only sends OnLoad. Moving back
                        // to Loading is up to whoever owns the state.
                        TryAgainErrorView(onRetry = remember(push) {
                            { push(AddPropertyCredentialContract.Event.OnLoad) }
                        })
                    }
                    is AddPropertyCredentialContract.State.Loaded -> {
                        NestedScrollableSurface {
                            // The loaded list sits inside the nested scroll surface, so the three
                            // states share the same toolbar and close action.
                            AddPropertyCredentialLoadedContent(uiTexts, screenState, push)
                        }
                    }
                }
            }
        )
    }
}

@Composable
private fun AddPropertyCredentialLoadedContent(
    uiTexts: UITexts,
    state: AddPropertyCredentialContract.State.Loaded,
    push: (AddPropertyCredentialContract.Event) -> Unit
) {
    // A null value means no dialog is open. This remember has no key, so a pending choice lasts
    // through recompositions but is lost when the loaded content leaves composition, for example
    // when the state switches to Loading.
    var confirmAddProperty by remember { mutableStateOf<PropertyCredential?>(null) }
    Column {
        // While a request runs, the bar appears above a list that stays visible. The checkboxes
        // below are disabled through the same flag, so no second add can start.
        if (state.isRequestInProgress) {
            LinearProgressIndicator()
        }
        LazyColumn {
            // The 8dp spacer is the first lazy item, so it scrolls away with the rows instead of
            // staying pinned.
            item { Spacer(modifier = Modifier.height(8.dp)) }
            // Rows are keyed by id, which keeps row identity stable when the list changes. Ids in
            // allProperties must be unique, because LazyColumn rejects duplicate keys.
            itemsIndexed(state.allProperties, key = { _, item -> item.id }) { _, propertyCredential ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(id = R.dimen.row_height_default)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Inactive names use the secondary text color, so they look dimmed next to the
                    // selectable rows.
                    val textColor = if (propertyCredential.isActive) {
                        MaterialTheme.colors.onSurface
                    } else MaterialTheme.colors.secondaryTextColor()

                    Text(
                        text = propertyCredential.name,
                        modifier = Modifier.padding(horizontal = textHorizontalPadding()),
                        style = MaterialTheme.typography.bodyDefaultMedium(),
                        color = textColor
                    )
                    HorizontalSpacer()
                    // Ownership is matched by id alone, with a scan of userProperties for each
                    // row. With owned ids "0" and "1", rows "0" and "1" get check marks and row
                    // "2" gets a checkbox.
                    if (propertyCredential.isActive) {
                        // Properties the user already has get a check mark instead of a checkbox
                        if (state.userProperties.any { it.id == propertyCredential.id }) {
                            Icon(
                                imageVector = Icons.Default.Check,
                                contentDescription = null,
                                modifier = Modifier.padding(horizontal = iconHorizontalPadding()),
                                tint = MaterialTheme.colors.checkedIconColor()
                            )
                        } else {
                            // The box is always drawn unchecked, and tapping it never ticks it.
                            // Tapping only records the row for the dialog. The test tag is the
                            // credential id, so tests can find a specific row.
                            SkCheckbox(
                                modifier = Modifier.testTag(propertyCredential.id),
                                checked = false,
                                enabled = state.isRequestInProgress.not(),
                                onCheckedChange = {
                                    confirmAddProperty = propertyCredential
                                }
                            )
                        }
                    } else {
                        // Inactive rows show the coming-soon label in place of any check mark or
                        // checkbox, even when the user already owns that id.
                        Text(
                            modifier = Modifier.padding(horizontal = textHorizontalPadding()),
                            style = MaterialTheme.typography.body2Regular(),
                            color = MaterialTheme.colors.secondaryTextColor(),
                            text = stringResource(id = R.string.coming_soon),
                        )
                    }
                }
            }
        }

        // The dialog shows whenever a pending item exists. Both buttons clear it first, so the
        // dialog closes whatever push does. Confirm then sends the item captured when the box was
        // tapped.
        confirmAddProperty?.also { selectedProperty ->
            TwoButtonAlertDialog(
                title = stringResource(id = uiTexts.confirmationTitle),
                body = String.format(
                    stringResource(uiTexts.confirmationMessage),
                    selectedProperty.name
                ),
                confirmButtonText = R.string.confirm,
                dismissButtonText = stringResource(id = R.string.cancel),
                onConfirm = {
                    confirmAddProperty = null
                    push(AddPropertyCredentialContract.Event.OnAddConfirmed(selectedProperty))
                },
                onDismiss = {
                    confirmAddProperty = null
                }
            )
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun Preview() {
    // With this data, "Skill 1" and "Skill 2" get check marks because their ids appear in
    // userProperties. "Some another skill" gets a checkbox. "Bla bla bla" is inactive, so it is
    // dimmed and labeled coming soon.
    AddPropertyCredentialScreen(
        propertyCredentialType = PropertyCredentialType.SKILLS,
        screenState = AddPropertyCredentialContract.State.Loaded(
            allProperties = listOf(
                PropertyCredential.Skill(getTestSkill().copy(id = "0", name = "Skill 1")),
                PropertyCredential.Skill(getTestSkill().copy(id = "1", name = "Skill 2")),
                PropertyCredential.Skill(getTestSkill().copy(id = "2", name = "Some another skill")),
                PropertyCredential.Skill(getTestSkill().copy(id = "3", name = "Bla bla bla", isActive = false)),
            ),
            userProperties = listOf(
                PropertyCredential.Skill(getTestSkill().copy(id = "0", name = "Skill 1")),
                PropertyCredential.Skill(getTestSkill().copy(id = "1", name = "Skill 2")),
            )
        ),
        onClosed = {},
        push = {}
    )
}
