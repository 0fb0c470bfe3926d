/*
 * Draws the document details screen from a single DocumentDetailsContract state, in a scrollable
 * column under an app bar with a back arrow, and reports every tap as an Event through sendEvent.
 * A loading state shows a spinner and an error offers a retry. A version list shows its current
 * and new-upload entries. A loaded version shows its label, rejection note, page thumbnails,
 * optional action and upload instructions. An upload-only state shows the instructions and an Add
 * button.
 */
package com.syverix.documents.picker.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syverix.credentialing.domain.model.documents.DocumentDetails
import com.syverix.credentialing.domain.model.documents.DocumentVersion
import com.syverix.documents.picker.details.DocumentDetailsContract.Event
import com.syverix.documents.picker.details.DocumentDetailsContract.State
import com.syverix.documents.picker.ui.components.DocumentPreviews

/** A document's versions and pages, with the add/replace actions the state allows. */
@Composable
fun DocumentDetailsScreen(
    title: String,
    state: State,
    navigateUp: () -> Unit,
    sendEvent: (Event) -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = { IconButton(onClick = navigateUp) { Icon(Icons.Filled.ArrowBack, contentDescription = null) } },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState())) {
            when (state) {
                // Nothing is drawn below the app bar for these two states.
                State.Initial, State.ViewOnly -> Unit
                is State.Loading -> Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
                is State.LoadingError -> {
                    // A null message falls back to a generic text; Try again sends OnRetry.
                    Text(state.message ?: "Something went wrong.", Modifier.padding(16.dp))
                    Button(onClick = { sendEvent(Event.OnRetry) }, Modifier.padding(16.dp)) { Text("Try again") }
                }
                is State.LoadedList -> {
                    // Rows appear only for non-null versions, so details that have neither draw an
                    // empty list.
                    state.documentDetails.current?.let { VersionRow("Current", it) { sendEvent(Event.OnCurrentDocumentClick) } }
                    state.documentDetails.upload?.let { VersionRow("New upload", it) { sendEvent(Event.OnNewDocumentClick) } }
                }
                is State.Loaded -> {
                    val version = state.documentVersion
                    Text(version.summary.label, Modifier.padding(16.dp))
                    version.rejectionNote?.let { Text(it, Modifier.padding(horizontal = 16.dp)) }
                    // Thumbnails come from each page's preview string, in page order; while
                    // networkRequestInProgress is true they show spinners and ignore taps.
                    DocumentPreviews(
                        previews = version.pages.map { it.preview },
                        onViewDocumentClicked = { sendEvent(Event.OnPreviewClick(it)) },
                        loading = state.networkRequestInProgress,
                    )
                    // The action button appears only when the version has an action, and its text
                    // is the action's label.
                    version.action?.let { action ->
                        Button(onClick = { sendEvent(Event.OnCredentialActionClick) }, Modifier.padding(16.dp)) { Text(action.label) }
                    }
                    // Pages can be added while the version has fewer than the definition's page
                    // count: with pageCount 3 and 2 pages the button shows, and with 3 pages it
                    // does not.
                    if (version.pages.size < state.documentDetails.documentDefinition.pageCount) {
                        TextButton(onClick = { sendEvent(Event.OnAddAdditionalDocumentsClick) }, Modifier.padding(horizontal = 16.dp)) {
                            Text("Add more pages")
                        }
                    }
                    Instructions(state.documentDetails)
                }
                is State.UploadOnly -> {
                    Instructions(state.documentDetails)
                    Button(onClick = { sendEvent(Event.OnAddClick) }, Modifier.padding(16.dp)) { Text("Add") }
                }
            }
        }
    }
}

@Composable
private fun VersionRow(label: String, version: DocumentVersion, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
        Text(label)
        Text("${version.summary.label} · ${version.pages.size} page(s)")
    }
}

@Composable
private fun Instructions(details: DocumentDetails) {
    details.documentDefinition.uploadInstructions?.let { Text(it, Modifier.padding(16.dp)) }
}
