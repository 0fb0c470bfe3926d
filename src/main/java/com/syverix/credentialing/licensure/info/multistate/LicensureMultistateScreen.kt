/*
 * Renders the multistate licensure screen inside the app theme and picks one body from the
 * contract state: a centered spinner while loading, a retry view on error, or a scrollable list of
 * jurisdictions once loaded. The caller owns the state and navigation. The screen only forwards
 * back taps to onBackClick and retry taps to push as an OnRetry event. Any other state value draws
 * only the toolbar.
 */
package com.syverix.credentialing.licensure.info.multistate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.syverix.credentialing.R
import com.syverix.uiToolkit.RowItemDivider
import com.syverix.uiToolkit.list.ListHeaderItem as ListHeaderItemFromResource
import com.syverix.uiToolkit.list.ListItem
import com.syverix.uiToolkit.loading.SkLoading
import com.syverix.uiToolkit.message.TryAgainErrorView
import com.syverix.uiToolkit.scroll.VerticalScrollableColumn
import com.syverix.uiToolkit.theme.AppTheme as SkTheme
import com.syverix.uiToolkit.theme.skBody
import com.syverix.uiToolkit.toolbar.Toolbar

@Composable
fun LicensureMultistateScreen(
    state: LicensureMultistateContract.State,
    onBackClick: () -> Unit,
    push: (LicensureMultistateContract.Event) -> Unit,
) {
    SkTheme {
        Scaffold(
            topBar = {
                Toolbar(
                    title = stringResource(id = R.string.licensure_info),
                    navigationIcon = {
                        IconButton(onClick = onBackClick) {
                            Icon(
                                imageVector = Icons.Filled.ArrowBack,
                                contentDescription = "Return to previous screen"
                            )
                        }
                    }
                )
            },
            backgroundColor = MaterialTheme.colors.surface,
        ) {
            // Loading is matched by equality, while Error and Loaded are matched by type, so
            // state.license is reachable through a smart cast in the Loaded branch.
            if (state == LicensureMultistateContract.State.Loading) {
                Column(
                    modifier = Modifier.fillMaxSize(), // TODO handle Scaffold padding
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    SkLoading()
                }
            } else if (state is LicensureMultistateContract.State.Error) {
                // Keying remember on push keeps the same retry lambda across recompositions until
                // push itself changes.
                val onRetry = remember(push) { { push(LicensureMultistateContract.Event.OnRetry) } }
                TryAgainErrorView(onRetry = onRetry)
            } else if (state is LicensureMultistateContract.State.Loaded) {
                VerticalScrollableColumn(
                    modifier = Modifier
                        .fillMaxSize()
                ) {
                    ListHeaderItemFromResource(
                        textRes = R.string.licensure_authorization_to_practice,
                    )

                    // If atpDefinition or multiState is null, the safe calls skip the loop and
                    // only the header and trailing divider appear. Each entry is preceded by a
                    // divider, so two jurisdictions give header, divider, item, divider, item,
                    // divider.
                    state.license.atpDefinition?.multiState?.forEach { multiState ->
                        RowItemDivider()
                        ListItem(
                            title = multiState.jurisdiction,
                            showChevron = false,
                            secondaryText = multiState.licenseNumber,
                        )
                    }

                    // This closes the list below the last item, or sits directly under the header
                    // when there are no entries.
                    RowItemDivider()
                }
            }
        }
    }
}
