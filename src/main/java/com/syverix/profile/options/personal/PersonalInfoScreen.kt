/*
 * Draws a toolbar with a back icon over one of three bodies chosen by state: a full loading view,
 * an error view whose retry calls onRetry, or the detail rows. Within the loaded body, one flag
 * from the data decides whether the email, phone and address rows show a chevron and respond to
 * clicks.
 */
package com.syverix.profile.options.personal

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.syverix.profile.R
import com.syverix.uiToolkit.RowItemDivider
import com.syverix.uiToolkit.list.ListItem
import com.syverix.uiToolkit.loading.SkLoadingFullContent
import com.syverix.uiToolkit.message.TryAgainErrorView
import com.syverix.uiToolkit.toolbar.Toolbar
import com.syverix.uiToolkit.toolbar.ToolbarBackNavigationIcon

/** The account's personal details; the ones the user may change open their edit screen. */
@Composable
internal fun PersonalInfoScreen(
    state: PersonalInfoContract.State,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onEmailClick: () -> Unit,
    onPhoneClick: () -> Unit,
    onMailingAddressClick: () -> Unit,
) {
    Scaffold(
        backgroundColor = MaterialTheme.colors.background,
        topBar = {
            Toolbar(
                title = stringResource(R.string.personal_info),
                navigationIcon = { ToolbarBackNavigationIcon(onBack) },
            )
        },
    ) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            // Exhaustive over the sealed state. Both Loaded subtypes draw the same rows because
            // only their data is read.
            when (state) {
                PersonalInfoContract.State.Loading -> SkLoadingFullContent()
                PersonalInfoContract.State.Error -> TryAgainErrorView(onRetry = onRetry)
                is PersonalInfoContract.State.Loaded -> {
                    val data = state.data
                    // Drives both the chevron and the click of the three editable rows. takeIf
                    // passes null instead of the callback when editing is off.
                    val editable = data.isEditEnabled
                    // The name row never has a chevron or a click handler, whatever the edit flag
                    // says.
                    ListItem(title = stringResource(R.string.name), secondaryText = data.name, showChevron = false)
                    RowItemDivider()
                    ListItem(
                        title = stringResource(R.string.email),
                        secondaryText = data.email,
                        showChevron = editable,
                        onClick = onEmailClick.takeIf { editable },
                    )
                    RowItemDivider()
                    ListItem(
                        title = stringResource(R.string.phone_number),
                        secondaryText = data.phoneNumber.orEmpty(),
                        showChevron = editable,
                        onClick = onPhoneClick.takeIf { editable },
                    )
                    RowItemDivider()
                    ListItem(
                        title = stringResource(R.string.mailing_address),
                        secondaryText = data.mailingAddress.orEmpty(),
                        showChevron = editable,
                        onClick = onMailingAddressClick.takeIf { editable },
                    )
                    RowItemDivider()
                    // The home base row and its divider appear only when a zip code is present.
                    // With a null zip code, the list ends at the address divider.
                    data.homeBaseZipCode?.let {
                        ListItem(title = stringResource(R.string.home_base), secondaryText = it, showChevron = false)
                        RowItemDivider()
                    }
                }
            }
        }
    }
}
