/*
 * Renders a documents list screen from a view-model state: a themed scaffold with a back-arrow
 * toolbar, and a body that switches on the state between a sectioned lazy list of credentials, a
 * full-screen loader and a retry error view. The screen keeps no state of its own. It sends user
 * actions out only through onBackClick for navigation and push for view-model events, which are
 * item clicks and retry. Section titles and descriptions are string resources chosen by the
 * state's documents type. Each row shows a credential's label, description and status badge.
 */
package com.syverix.credentialing.documents.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.syverix.coredomain.model.credentials.CredentialType
import com.syverix.coredomain.model.documents.DocumentsListType
import com.syverix.coreui.mapper.toCredentialStatusUi
import com.syverix.credentialing.R.id as IdResources
import com.syverix.credentialing.documents.list.DocumentsListViewModel.Event
import com.syverix.credentialing.documents.list.ui.toUITexts
import com.syverix.credentialing.domain.model.credentials.testData.completedStatus
import com.syverix.credentialing.domain.model.credentials.testData.invalidStatus
import com.syverix.credentialing.domain.model.credentials.testData.validStatus
import com.syverix.credentialing.domain.model.documents.DocumentCredential
import com.syverix.credentialing.domain.model.documents.DocumentsList
import com.syverix.credentialing.domain.model.documents.testData.createDocumentCredential
import com.syverix.uiToolkit.RowItemDivider
import com.syverix.uiToolkit.credentials.CredentialStatusBadge
import com.syverix.uiToolkit.list.ListHeaderItem as ListHeaderItemFromResource
import com.syverix.uiToolkit.list.ListItem
import com.syverix.uiToolkit.loading.SkLoadingFullContent
import com.syverix.uiToolkit.message.TryAgainErrorView
import com.syverix.uiToolkit.modifier.defaultPadding as spacingBaseDouble
import com.syverix.uiToolkit.modifier.extraSmallPadding as spacingBaseHalf
import com.syverix.uiToolkit.modifier.resourceTestTag as resourceTag
import com.syverix.uiToolkit.theme.AppTheme as SkTheme
import com.syverix.uiToolkit.theme.skBody
import com.syverix.uiToolkit.toolbar.Toolbar

/**
 * Composes the loaded state with three required documents and one optional document, mixing valid,
 * completed and invalid statuses and both credential types so each badge style and row variant
 * shows in the preview.
 */
@Composable
@Preview
private fun Preview() {
    DocumentsListScreen(
        state = DocumentsListViewModel.State.LoadedDocuments(
            type = DocumentsListType.DOCUMENTS,
            documents = DocumentsList(
                requiredDocuments = listOf(
                    createDocumentCredential(1).copy(
                        label = "This is the the the the long label for testing purpose",
                        description = "This is the the the the long description for testing purpose",
                        status = validStatus(),
                        credentialType = CredentialType.ASSESSMENTS,
                    ),
                    createDocumentCredential(2).copy(
                        status = completedStatus(),
                        credentialType = CredentialType.DOCUMENTS,
                    ),
                    createDocumentCredential(2).copy(
                        status = invalidStatus(),
                        credentialType = CredentialType.DOCUMENTS,
                    ),
                ),
                optionalDocuments = listOf(
                    createDocumentCredential(1).copy(
                        status = validStatus(),
                        credentialType = CredentialType.ASSESSMENTS,
                    ),
                ),
            ),
        ),
        onBackClick = {},
        push = {},
    )
}

@Composable
fun DocumentsListScreen(
    state: DocumentsListViewModel.State,
    onBackClick: () -> Unit,
    push: (Event) -> Unit,
) = SkTheme {
    // Resolved before the state switch so the toolbar title is available in every state, including
    // loading and error, not only once documents have loaded.
    val uiTexts = state.documentsType.toUITexts()

    Scaffold(
        topBar = {
            Toolbar(
                title = stringResource(id = uiTexts.title),
                navigationIcon = {
                    IconButton(
                        onClick = onBackClick,
                        content = { Icon(Icons.Filled.ArrowBack, null) },
                    )
                },
            )
        },
        backgroundColor = MaterialTheme.colors.background,
    ) {
        // Any state not matched below falls to the empty else branch, which leaves only the
        // toolbar on screen.
        when (state) {
            is DocumentsListViewModel.State.LoadedDocuments -> {
                // The column is tagged from an id resource so UI tests can find the list whatever
                // its contents.
                LazyColumn(Modifier.resourceTag(IdResources.documents_list_column)) {
                    // The whole required section, including its header, description, rows, spacer
                    // and closing divider, is emitted only when the list has entries. If both
                    // lists are empty, the column renders no items at all.
                    if (state.documents.requiredDocuments.isNotEmpty()) {
                        item {
                            ListHeaderItemFromResource(textRes = uiTexts.requiredTitle)
                        }
                        item {
                            Text(
                                text = stringResource(id = uiTexts.requiredDescription),
                                style = MaterialTheme.typography.skBody,
                                color = MaterialTheme.colors.onSurface,
                                modifier = Modifier
                                    .padding(horizontal = spacingBaseDouble(), vertical = spacingBaseHalf())
                                    .resourceTag(uiTexts.requiredDescription),
                            )
                        }
                        // A RowItemDivider comes before every row, so the first row is also
                        // separated from the description above it. A click pushes OnItemClick
                        // carrying that credential, but DocumentItem may withhold the click
                        // handler.
                        items(state.documents.requiredDocuments) { credential ->
                            RowItemDivider()
                            DocumentItem(credential) { push(Event.OnItemClick(credential)) }
                        }

                        item { Spacer(modifier = Modifier.height(spacingBaseDouble())) }
                        // Closes the required section whenever it is shown, even when no optional
                        // section follows.
                        item { Divider(thickness = 1.dp) }
                    }

                    // The optional section mirrors the required one, using its own header and
                    // description texts.
                    if (state.documents.optionalDocuments.isNotEmpty()) {
                        item {
                            ListHeaderItemFromResource(textRes = uiTexts.optionalTitle)
                        }
                        item {
                            Text(
                                text = stringResource(id = uiTexts.optionalDescription),
                                style = MaterialTheme.typography.skBody,
                                color = MaterialTheme.colors.onSurface,
                                modifier = Modifier
                                    .padding(horizontal = spacingBaseDouble(), vertical = spacingBaseHalf())
                                    .resourceTag(uiTexts.optionalDescription),
                            )
                        }
                        items(state.documents.optionalDocuments) { credential ->
                            RowItemDivider()
                            DocumentItem(credential) { push(Event.OnItemClick(credential)) }
                        }

                        // Unlike the required section, this one ends with the spacer only and no
                        // divider.
                        item { Spacer(modifier = Modifier.height(spacingBaseDouble())) }
                    }
                }
            }

            is DocumentsListViewModel.State.Loading -> SkLoadingFullContent()

            is DocumentsListViewModel.State.LoadingError -> {
                // Retry does not reload anything here. It pushes OnRetry and leaves the reload to
                // whoever handles events.
                TryAgainErrorView(onRetry = { push(Event.OnRetry) })
            }

            else -> {}
        }
    }
}

/**
 * Builds a single credential row and passes on the click only when the credential can be opened.
 */
@Composable
private fun DocumentItem(
    credential: DocumentCredential,
    onClick: () -> Unit,
) {
    val title = credential.label
    // A null description becomes an empty string, so the row still gets a secondary text value.
    var subTitle = credential.description.orEmpty()
    // Assessments can only be opened once they have an assessment URL
    val isEnabled = credential.credentialType != CredentialType.ASSESSMENTS
        || credential.assessmentUrl != null

    // takeIf turns the click lambda into null when the row is disabled. For example, an
    // ASSESSMENTS credential with a null assessmentUrl gets no click handler, while a DOCUMENTS
    // credential is always clickable whatever its URL.
    ListItem(
        title = title,
        secondaryText = subTitle,
        onClick = onClick.takeIf { isEnabled },
        primaryTextMaxLines = MAX_LINES,
        secondaryTextMaxLines = MAX_LINES,
        endIcon = {
            CredentialStatusBadge(
                status = credential.status.toCredentialStatusUi(),
                modifier = Modifier.resourceTag(IdResources.credentialing_item_status_badge, credential.label, credential.status.label),
            )
        },
    )
}

/**
 * Caps both the title and the secondary text of every row at three lines, so long labels like the
 * one in the preview cannot stretch a row without limit.
 */
private const val MAX_LINES = 3
