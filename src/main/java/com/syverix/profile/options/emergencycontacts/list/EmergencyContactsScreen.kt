/*
 * Renders the emergency-contacts list from the view model's three states: a full-screen spinner
 * while loading, a retry view on error, and a scrollable column once loaded. Every action goes
 * back to the caller through a callback. The screen keeps no state of its own.
 */
package com.syverix.profile.options.emergencycontacts.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.syverix.coredomain.model.profile.emergencycontacts.EmergencyContact
import com.syverix.profile.R
import com.syverix.uiToolkit.RowItemDivider
import com.syverix.uiToolkit.button.SkOutlinedButton
import com.syverix.uiToolkit.list.ListItem
import com.syverix.uiToolkit.loading.SkLoadingFullContent
import com.syverix.uiToolkit.message.TryAgainErrorView
import com.syverix.uiToolkit.modifier.defaultPadding
import com.syverix.uiToolkit.scroll.VerticalScrollableColumn
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer
import com.syverix.uiToolkit.toolbar.Toolbar
import com.syverix.uiToolkit.toolbar.ToolbarBackNavigationIcon

/** The user's emergency contacts; a tap opens one, and "Add" shows while the maximum is not reached. */
@Composable
internal fun EmergencyContactsScreen(
    state: EmergencyContactsViewModel.State,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onContactClick: (EmergencyContact) -> Unit,
    onAddClick: () -> Unit,
) {
    Scaffold(
        backgroundColor = MaterialTheme.colors.background,
        topBar = {
            Toolbar(
                title = stringResource(R.string.emergency_contacts),
                navigationIcon = { ToolbarBackNavigationIcon(onBack) },
            )
        },
    ) { padding ->
        when (state) {
            EmergencyContactsViewModel.State.Loading -> SkLoadingFullContent()
            // Retry only calls back; the fragment passes the view model's load, which moves the
            // state back to Loading.
            EmergencyContactsViewModel.State.Error -> TryAgainErrorView(onRetry = onRetry)
            is EmergencyContactsViewModel.State.Loaded -> VerticalScrollableColumn(modifier = Modifier.padding(padding)) {
                // Each contact is one tappable row with the relationship's label as secondary
                // text, followed by a divider. An empty list shows no rows, only the add button
                // when it is allowed.
                state.contacts.forEach { contact ->
                    ListItem(title = contact.name, secondaryText = contact.relationship.value, onClick = { onContactClick(contact) })
                    RowItemDivider()
                }
                // canAdd is the negation of the max-reached check, so at the limit the button is
                // left out rather than disabled.
                if (state.canAdd) {
                    LargeVerticalSpacer()
                    SkOutlinedButton(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = defaultPadding()),
                        text = stringResource(R.string.add_emergency_contact),
                        onClick = onAddClick,
                    )
                }
            }
        }
    }
}
