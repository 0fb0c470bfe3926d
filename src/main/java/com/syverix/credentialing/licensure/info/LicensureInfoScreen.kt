/*
 * Shows a licensure screen that renders one of three states: a full-screen loader, a retry error
 * view, or a scrollable list of licenses and registries with an add-license button. The screen
 * holds no state of its own. Every user action is sent as an Event through push, and the caller
 * must supply a new State for anything to change. Each license row is followed by
 * LicenseDescriptionSection, which uses the private extension helpers at the end of the file to
 * decide which validation text, description padding and closing divider to show.
 */
package com.syverix.credentialing.licensure.info

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syverix.coreui.mapper.toCredentialStatusUi
import com.syverix.credentialing.R
import com.syverix.credentialing.domain.model.licensure.LicensureInfo
import com.syverix.credentialing.domain.model.licensure.testData.buildInvalidLicensureInfo as buildInvalidLicenseInfo
import com.syverix.credentialing.domain.model.licensure.testData.buildLicensureInfo
import com.syverix.credentialing.licensure.info.LicensureInfoContract.Event
import com.syverix.credentialing.licensure.info.LicensureInfoContract.State
import com.syverix.credentialing.licensure.info.LicensureInfoContract.State.Error
import com.syverix.credentialing.licensure.info.LicensureInfoContract.State.Loaded
import com.syverix.credentialing.licensure.info.LicensureInfoContract.State.Loading
import com.syverix.uiToolkit.RowItemDivider
import com.syverix.uiToolkit.button.ProgressButton
import com.syverix.uiToolkit.credentials.CredentialStatusBadge
import com.syverix.uiToolkit.list.ListHeaderItem as ListHeaderItemFromResource
import com.syverix.uiToolkit.list.ListItem
import com.syverix.uiToolkit.loading.SkLoadingFullContent
import com.syverix.uiToolkit.message.TryAgainErrorView
import com.syverix.uiToolkit.modifier.defaultPadding
import com.syverix.uiToolkit.modifier.resourceTestTag as tagged
import com.syverix.uiToolkit.scroll.VerticalScrollableColumn
import com.syverix.uiToolkit.spacer.ExtraLargeVerticalSpacer as SpacerBottom
import com.syverix.uiToolkit.spacer.MediumVerticalSpacer as SpacerMedium
import com.syverix.uiToolkit.text.AnnotatedTextContent
import com.syverix.uiToolkit.text.annotatedStringResource
import com.syverix.uiToolkit.text.formattedAnnotatedStringResource
import com.syverix.uiToolkit.theme.AppTheme as Theme
import com.syverix.uiToolkit.theme.skBody
import com.syverix.uiToolkit.toolbar.Toolbar

/**
 * One value is used for both license and registry rows, so changing it affects both lists.
 */
private const val MAX_LINES = 3

@Composable
fun LicensureInfoScreen(
    state: State,
    push: (Event) -> Unit,
    onBackClick: () -> Unit,
) {
    Theme {
        Scaffold(
            topBar = {
                Toolbar(
                    title = stringResource(R.string.licensure_title),
                    navigationIcon = {
                        IconButton(
                            onClick = onBackClick,
                            content = {
                                Icon(
                                    painterResource(R.drawable.sk_ic_nav_arrow_back),
                                    contentDescription = ""
                                )
                            }
                        )
                    }
                )
            },
            backgroundColor = MaterialTheme.colors.background
        ) {
            // Loading and Error are matched by equality, while Loaded is type-checked so that its
            // licenses and registries can be read. Retry only pushes OnRetry; the view stays on
            // Error until the caller passes a different state.
            when (state) {
                Loading -> SkLoadingFullContent()
                Error -> TryAgainErrorView(
                    onRetry = { push(Event.OnRetry) }
                )
                is Loaded -> {
                    VerticalScrollableColumn {
                        // With no licenses, the header and its divider are skipped entirely, but
                        // the add-license button below is still shown.
                        if (state.licenses.isNotEmpty()) {
                            ListHeaderItemFromResource(R.string.licensure_info)
                            RowItemDivider()

                            // Each license adds its row, a divider and then its description
                            // section, in that order. The badge's test tag combines the id, the
                            // license name and the status label, so two licenses with the same
                            // name and status get the same tag.
                            state.licenses.forEach { license ->
                                ListItem(
                                    license.name,
                                    MAX_LINES,
                                    endIcon = {
                                        CredentialStatusBadge(
                                            modifier = Modifier.tagged(
                                                R.id.licensure_info_item_status_badge,
                                                license.name,
                                                license.status.label
                                            ),
                                            status = license.status.toCredentialStatusUi()
                                        )
                                    },
                                    onClick = { push(Event.OnLicenseClick(license)) }
                                )
                                RowItemDivider()

                                LicenseDescriptionSection(license, push)
                            }
                        }

                        // Registries are display-only: they have no onClick,
                        // unlike license rows. The spacer separates them from the licenses only
                        // when this section is shown.
                        if (state.registries.isNotEmpty()) {
                            SpacerMedium()
                            ListHeaderItemFromResource(R.string.licensure_registries)
                            RowItemDivider()

                            // Registry badges use the same tag scheme under a separate id, so
                            // tests can tell them apart from license badges with identical names.
                            state.registries.forEach { registry ->
                                ListItem(
                                    registry.name,
                                    MAX_LINES,
                                    endIcon = {
                                        CredentialStatusBadge(
                                            modifier = Modifier.tagged(
                                                R.id.licensure_info_registries_item_status_badge,
                                                registry.name,
                                                registry.status.label
                                            ),
                                            status = registry.status.toCredentialStatusUi()
                                        )
                                    }
                                )
                                RowItemDivider()
                            }
                        }

                        // The button appears in every Loaded state, even when both lists are
                        // empty.
                        SpacerMedium()
                        ProgressButton(
                            modifier = Modifier.padding(horizontal = defaultPadding()),
                            text = stringResource(R.string.licensure_add_license),
                            onClick = { push(Event.OnAddLicenseClick) }
                        )

                        SpacerBottom()
                    }
                }
            }
        }
    }
}

@Composable
private fun LicenseDescriptionSection(
    license: LicensureInfo,
    push: (Event) -> Unit
) {
    // Validation text is considered only when isComplete() holds. Inside that, the first branch
    // runs when both checks are true and shows the rejection notes plus the clickable help text.
    // The second shows only the notes, and the third only the help text. If neither check is true,
    // nothing is shown.
    if (license.isComplete()) {
        if (license.hasRejectionNotes() && license.hasNoRejectionNotes()) {
            InvalidLicenseRejectionNotesWithHelpText(
                rejectionNotes = license.rejectionNotes.orEmpty(),
                push = push
            )
        } else if (license.hasRejectionNotes()) {
            InvalidLicenseRejectionNotesText(license.rejectionNotes.orEmpty())
        } else if (license.hasNoRejectionNotes()) {
            InvalidLicenseHelpText(push)
        }
    }

    // A null description shows nothing. Otherwise the text gets no top padding exactly when one of
    // the validation branches above has already drawn padded text, so the two blocks are not
    // separated twice.
    license.description?.let { description ->
        LicenseDescriptionText(
            description,
            topPadding = if (
                license.isComplete() && (
                    license.hasNoRejectionNotes() || license.hasRejectionNotes()
                    )
            ) {
                0.dp
            } else {
                defaultPadding()
            }
        )
    }

    // The divider is drawn after the validation and description blocks, closing the whole section.
    if (license.shouldShowDivider()) {
        RowItemDivider()
    }
}

@Composable
private fun InvalidLicenseHelpText(push: (Event) -> Unit) {
    // The plain invalid message and the annotated help text are joined with a CRLF, so the help
    // text starts on its own line.
    val revisions = buildAnnotatedString {
        append(stringResource(R.string.licensure_invalid))
        append("\r\n")
        append(
            annotatedStringResource(R.string.licensure_invalid_help_text)
        )
    }

    // The onClick passed here pushes OnHelpClick, and this is the only route to that event from
    // the help text.
    AnnotatedTextContent(
        modifier = Modifier.padding(defaultPadding()),
        text = revisions,
        onClick = { push(Event.OnHelpClick) }
    )
}

@Composable
private fun InvalidLicenseRejectionNotesText(rejectionNotes: String) {
    // The rejection notes are substituted into the format resource as plain text. This variant has
    // no click handler, so it offers no path to OnHelpClick.
    Text(
        text = stringResource(R.string.licensure_invalid_with_rejection_notes, rejectionNotes),
        modifier = Modifier.padding(defaultPadding()),
        color = MaterialTheme.colors.onSurface,
        style = MaterialTheme.typography.skBody
    )
}

@Composable
private fun InvalidLicenseRejectionNotesWithHelpText(
    rejectionNotes: String,
    push: (Event) -> Unit
) {
    // The same format resource as the plain variant is used, but loaded as an annotated string so
    // that it can be appended to the annotated help text below.
    val rejectionText = formattedAnnotatedStringResource(
        R.string.licensure_invalid_with_rejection_notes, null, rejectionNotes
    )

    AnnotatedTextContent(
        modifier = Modifier.padding(defaultPadding()),
        text = buildAnnotatedString {
            append(rejectionText)
            append("\r\n")
            append(annotatedStringResource(R.string.licensure_invalid_help_text))
        },
        onClick = { push(Event.OnHelpClick) }
    )
}

@Composable
private fun LicenseDescriptionText(
    text: String,
    topPadding: Dp
) {
    // Start, end and bottom padding are fixed, and only the top padding varies with what was drawn
    // above the description.
    Text(
        text = text,
        modifier = Modifier.padding(
            start = defaultPadding(), top = topPadding, end = defaultPadding(),
            bottom = defaultPadding()
        ),
        color = MaterialTheme.colors.onSurface,
        style = MaterialTheme.typography.skBody
    )
}

/**
 * This is true exactly when hasErrorStatus() is true, so validation texts appear only for licenses
 * with that status.
 */
private fun LicensureInfo.isComplete() = hasErrorStatus()

// The section ends with a divider whenever a validation text or a non-blank description was shown.
private fun LicensureInfo.shouldShowDivider() =
    (isComplete() && (hasNoRejectionNotes() || hasRejectionNotes())) || description?.isNotBlank() == true

/**
 * This depends only on requiredValidationData being empty and does not read rejectionNotes.
 */
private fun LicensureInfo.hasNoRejectionNotes() = requiredValidationData.isEmpty()

@Preview
@Composable
private fun LicenseInfoScreenPreview() {
    // The preview feeds a Loaded state with one license and one registry built from the domain
    // test builders. Both callbacks are no-ops, so clicks do nothing in the preview.
    LicensureInfoScreen(
        state = State.Loaded(
            licenses = listOf(buildLicensureInfo()),
            registries = listOf(buildInvalidLicenseInfo())
        ),
        push = { },
        onBackClick = {}
    )
}
