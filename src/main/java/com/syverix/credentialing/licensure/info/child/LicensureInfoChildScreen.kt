/*
 * Renders the licensure detail screen from a single State value, inside a themed scaffold whose
 * toolbar has a back arrow, and picks loading, error or loaded content from that state. The screen
 * does not act on user input itself: retry, jurisdiction and update taps are sent as Events
 * through push, and back taps go to onBackClick, so the caller owns navigation and state changes.
 * In the loaded case every row is built from fields of state.license.
 */
package com.syverix.credentialing.licensure.info.child

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.syverix.coreui.mapper.toCredentialStatusUi
import com.syverix.credentialing.R
import com.syverix.credentialing.licensure.info.child.LicensureInfoChildContract.Event
import com.syverix.credentialing.licensure.info.child.LicensureInfoChildContract.State
import com.syverix.uiToolkit.RowItemDivider
import com.syverix.uiToolkit.button.ProgressButton
import com.syverix.uiToolkit.credentials.CredentialStatusBadge
import com.syverix.uiToolkit.formatter.UiDateFormatterUtil
import com.syverix.uiToolkit.list.ListHeaderItem as ListHeaderItemFromResource
import com.syverix.uiToolkit.list.ListItem
import com.syverix.uiToolkit.loading.SkLoadingFullContent
import com.syverix.uiToolkit.message.TryAgainErrorView
import com.syverix.uiToolkit.modifier.defaultPadding as defaultHorizontalPadding
import com.syverix.uiToolkit.modifier.resourceTestTag as semanticsTag
import com.syverix.uiToolkit.scroll.VerticalScrollableColumn
import com.syverix.uiToolkit.spacer.VerticalSpacer
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer as VerticalSpacerLarge
import com.syverix.uiToolkit.theme.AppTheme as ShiftkeyTheme
import com.syverix.uiToolkit.toolbar.Toolbar

/**
 * Caps both the license name and the license-number line of the summary row, so long text wraps to
 * at most three lines instead of making the row grow without limit.
 */
private const val MAX_LINES = 3

@Composable
fun LicensureInfoChildScreen(
    state: LicensureInfoChildContract.State,
    push: (LicensureInfoChildContract.Event) -> Unit,
    onBackClick: () -> Unit,
) {
    ShiftkeyTheme {
        Scaffold(
            topBar = {
                Toolbar(
                    title = stringResource(id = R.string.licensure_info),
                    navigationIcon = {
                        IconButton(onClick = onBackClick) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
                                contentDescription = ""
                            )
                        }
                    }
                )
            },
            backgroundColor = MaterialTheme.colors.background
        ) {

            // Only Loading, Error and Loaded draw content; any other State value falls into the
            // else branch and leaves the body empty under the toolbar.
            when (state) {
                State.Loading -> {
                    SkLoadingFullContent()
                }

                is State.Error -> {
                    // Retry only pushes OnRetry; moving the screen back to Loading is left to
                    // whoever handles that event.
                    TryAgainErrorView(
                        onRetry = {
                            push(Event.OnRetry)
                        }
                    )
                }

                is State.Loaded -> {
                    VerticalScrollableColumn {
                        VerticalSpacer()

                        // with puts the license fields in scope, so name, status, expiresOn,
                        // atpDefinition and the others below all read from state.license.
                        with(state.license) {
                            ListItem(
                                title = name,
                                primaryTextMaxLines = MAX_LINES,
                                secondaryText = validationData?.licenseNumber.orEmpty(),
                                secondaryTextMaxLines = MAX_LINES,
                                showChevron = false,
                                endIcon = {
                                    val label = status.label
                                    CredentialStatusBadge(
                                        modifier = Modifier.semanticsTag(R.id.licensure_info_item_status_badge, name, label),
                                        status = status.toCredentialStatusUi()
                                    )
                                }
                            )
                            // When expiresOn is null, the expiration row is left out completely
                            // rather than shown blank.
                            expiresOn?.let { expirationDate ->
                                ListItem(
                                    title = stringResource(id = R.string.licensure_expiration),
                                    secondaryText = UiDateFormatterUtil.formatDate(expirationDate),
                                    showChevron = false
                                )
                            }

                            // Without an atpDefinition the jurisdiction appears as plain text.
                            // With one, a header and a clickable multistate row take its place,
                            // and the jurisdiction string itself is not shown.
                            if (atpDefinition == null) {
                                ListItem(
                                    title = stringResource(id = R.string.jurisdiction),
                                    secondaryText = jurisdiction,
                                    showChevron = false
                                )
                            } else {
                                // The spacer and header set the multistate block apart from the
                                // rows above, and the dividers bracket the clickable row.
                                VerticalSpacer()
                                ListHeaderItemFromResource(textRes = R.string.jurisdiction)
                                RowItemDivider()
                                // This row has no secondary text; tapping it only pushes
                                // OnJurisdictionClick for the caller to handle.
                                ListItem(
                                    title = stringResource(id = R.string.licensure_multistate),
                                    onClick = { push(Event.OnJurisdictionClick) }
                                )
                                RowItemDivider()
                            }
                            // The Update button appears only when the license still needs validation
                            // data; an empty list hides it, so OnUpdateClick is never pushed for such a
                            // license.
                            if(requiredValidationData.isNotEmpty()) {
                                VerticalSpacerLarge()

                                ProgressButton(
                                    modifier = Modifier.padding(horizontal = defaultHorizontalPadding()),
                                    text = stringResource(R.string.update),
                                    onClick = {
                                        push(Event.OnUpdateClick)
                                    }
                                )
                            }
                        }

                        // This trailing spacer mirrors the one at the top of the column, so the
                        // content has equal space above and below.
                        VerticalSpacer()
                    }
                }

                else -> {}
            }
        }
    }
}
