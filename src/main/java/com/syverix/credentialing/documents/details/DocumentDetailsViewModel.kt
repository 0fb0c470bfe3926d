/*
 * Drives a single document's details screen as a state machine: `reduce` maps each state and event
 * pair to the next state and may start side work while doing so. Loads, uploads, downloads and
 * cache clearing run in `viewModelScope` on the IO dispatcher, and their results come back through
 * `sendEvent` as `InternalEvent`s that `reduce` then handles. Navigation and toasts go out as
 * one-shot `SingleLiveEvent` values rather than as state. The `isAddingAdditionalDocument` flag is
 * set when the picker opens and read later, on a background coroutine, when the picked files are
 * uploaded.
 */
package com.syverix.credentialing.documents.details

import androidx.lifecycle.viewModelScope
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coredomain.exceptions.ValidationException
import com.syverix.coredomain.model.documents.DocumentsListType
import com.syverix.coredomain.model.documents.toAnalyticsType
import com.syverix.coredomain.usecase.credentials.ClearCredentialingModuleCacheUseCase
import com.syverix.coredomain.usecase.credentials.ClearCredentialsSectionsUseCase
import com.syverix.coreui.vm.ViewModelAssistedFactory
import com.syverix.credentialing.R
import com.syverix.credentialing.domain.model.credentials.CredentialActionType
import com.syverix.credentialing.domain.model.documents.DocumentDefinition
import com.syverix.credentialing.domain.model.documents.DocumentDetails
import com.syverix.credentialing.domain.usecase.documents.DownloadDocumentUseCase
import com.syverix.credentialing.domain.usecase.documents.GetDocumentDetailsUseCase
import com.syverix.credentialing.domain.usecase.documents.UploadDocumentsUseCase
import com.syverix.documents.picker.details.DocumentDetailsContract.Event
import com.syverix.documents.picker.details.DocumentDetailsContract.State
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.toast.ToastBroadcastSource
import com.syverix.uiToolkit.arch.MviViewModel
import com.syverix.uiToolkit.arch.SingleLiveEvent
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * `type` is supplied per instance through `Factory`, not by the graph. It feeds every analytics
 * event and the list name posted on a successful upload. The base class gets the main and default
 * dispatchers, while this class launches its own work on IO.
 */
internal class DocumentDetailsViewModel @AssistedInject constructor(
    @Assisted private val type: DocumentsListType,
    private val dispatcherProvider: DispatcherProvider,
    private val toastBroadcastSource: ToastBroadcastSource,
    private val analyticsManager: AnalyticsManager,
    private val getDocumentDetailsUseCase: GetDocumentDetailsUseCase,
    private val uploadDocumentsUseCase: UploadDocumentsUseCase,
    private val downloadDocumentUseCase: DownloadDocumentUseCase,
    private val clearCredentialingModuleCacheUseCase: ClearCredentialingModuleCacheUseCase,
    private val clearCredentialsSectionsUseCase: ClearCredentialsSectionsUseCase,
) : MviViewModel<State, Event>(
    initialState = State.Initial,
    dispatcherProvider.main(),
    dispatcherProvider.default(),
) {

    /**
     * Set only when the picker opens to add pages to a loaded version, and cleared only by a
     * credential action click. While it is true, a pick re-uploads the version's existing pages
     * ahead of the new files.
     */
    private var isAddingAdditionalDocument = false

    /**
     * One-shot outputs for the screen: `openDocumentsList` carries `type.name`, `openFile` the URI
     * of a downloaded page, and `openLink` a URL from an event or a credential action.
     */
    val navigateUp = SingleLiveEvent<Unit>()
    val openDocument = SingleLiveEvent<OpenDocumentData>()
    val openDocumentPicker = SingleLiveEvent<OpenDocumentPickerData>()
    val openDocumentsList = SingleLiveEvent<String?>()
    val openFile = SingleLiveEvent<String>()
    val openLink = SingleLiveEvent<String>()

    /**
     * Any event a state does not list is ignored and returns the same state. Side work starts
     * inside `reduce` and answers later through internal events.
     */
    override fun reduce(state: State, event: Event): State =
        when (state) {
            State.Initial -> when (event) {
                is Event.OnInit -> {
                    // `loadData` runs asynchronously, so the `Loading` state is returned at once.
                    // `versionId` is kept in it so `resolveLoadedState` can pick that version when
                    // `OnLoaded` arrives.
                    loadData(url = event.url)
                    State.Loading(
                        url = event.url,
                        versionId = event.versionId,
                    )
                }
                else -> state
            }

            is State.Loading -> when (event) {
                is InternalEvent.OnLoaded -> resolveLoadedState(event, state)

                is InternalEvent.OnUploadCompleted -> {
                    // Reached because an upload moves the screen to `Loading` with `isBusy` set.
                    // Success shows a toast, tracks two analytics events, sends the user to the
                    // documents list and clears busy without reloading.
                    toastBroadcastSource.showSuccess(R.string.document_was_added)
                    analyticsManager.track(
                        AnalyticsEvent.Credentialing.DocumentsDocumentUploaded(
                            documentName = event.document.name,
                            documentType = type.toAnalyticsType(),
                        )
                    )
                    analyticsManager.track(AnalyticsEvent.Onboarding.DocumentUploaded)
                    openDocumentsList.postValue(type.name)
                    state.copy(isBusy = false)
                }

                is InternalEvent.OnUploadFailed -> State.LoadingError(
                    previousState = state,
                    message = event.errorMessage
                )

                is InternalEvent.OnUnknownError -> State.LoadingError(
                    previousState = state,
                )

                else -> state
            }

            is State.LoadedList -> when (event) {
                is Event.OnInit -> {
                    loadData(url = event.url)
                    State.Loading(
                        url = event.url,
                        versionId = event.versionId,
                    )
                }

                is Event.OnCurrentDocumentClick -> {
                    // Opens nothing when there is no current version or it has no id; the state
                    // never changes here.
                    state.documentDetails.current?.id?.let { documentId ->
                        postOpenDocument(state, documentId)
                    }
                    state
                }

                is Event.OnNewDocumentClick -> {
                    state.documentDetails.upload?.id?.let { documentId ->
                        postOpenDocument(state, documentId)
                    }
                    state
                }

                else -> state
            }

            is State.Loaded -> when (event) {
                is Event.OnInit -> {
                    loadData(url = event.url)
                    State.Loading(
                        url = event.url,
                        versionId = event.versionId,
                    )
                }

                is Event.OnLinkClick -> {
                    openLink.postValue(event.url)
                    state
                }

                is Event.OnAddAdditionalDocumentsClick -> {
                    analyticsManager.track(
                        AnalyticsEvent.Credentialing.DocumentsDocumentAddButtonTapped(
                            documentName = state.documentDetails.name,
                            documentType = type.toAnalyticsType(),
                        )
                    )
                    // Picker limit is the definition's page count minus the pages already in this
                    // version. For example, a count of 5 with 2 existing pages allows 3 files. At
                    // or above the count, the limit is zero or negative.
                    showDocumentPicker(state.documentDetails, state.documentDetails.documentDefinition.pageCount - state.documentVersion.pages.size)
                    isAddingAdditionalDocument = true
                    state
                }

                is Event.OnCredentialActionClick -> {
                    val newState = handleCredentialAction(state)
                    // A replace or web action ends add mode, so files picked afterwards replace
                    // the version instead of being appended.
                    isAddingAdditionalDocument = false
                    newState
                }

                is Event.OnFilesPicked -> {
                    // An empty pick, such as a cancelled picker, starts no upload and leaves the
                    // screen unchanged.
                    if (event.files.isNotEmpty()) {
                        uploadWithAdditionalDocumentsIfNeeded(state, event)
                        // The current version's id is kept so that a later load of this state can
                        // select the same version again.
                        State.Loading(
                            url = state.url,
                            versionId = state.documentVersion.id,
                            isBusy = true,
                        )
                    } else {
                        state
                    }
                }

                is Event.OnPreviewClick -> handlePreviewClick(state, event)
                is InternalEvent.OnDownloadCompleted -> {
                    // The in-progress flag is cleared on both outcomes, so another preview click
                    // can start a new download.
                    openFile.postValue(event.uri)
                    state.copy(networkRequestInProgress = false)
                }

                is InternalEvent.OnDownloadFailed -> {
                    state.copy(networkRequestInProgress = false)
                }

                else -> state
            }

            is State.ViewOnly -> state

            is State.LoadingError -> when (event) {
                Event.OnRetry -> {
                    // Reloads the URL of the `Loading` state that failed and returns to that
                    // state, so the next `OnLoaded` is resolved against its `versionId`.
                    loadData(state.previousState.url)
                    state.previousState
                }

                else -> state
            }

            is State.UploadOnly -> when (event) {
                is Event.OnInit -> {
                    loadData(url = event.url)
                    State.Loading(
                        url = event.url,
                        versionId = event.versionId,
                    )
                }

                is Event.OnAddClick -> {
                    analyticsManager.track(
                        AnalyticsEvent.Credentialing.DocumentsDocumentAddButtonTapped(
                            documentName = state.documentDetails.name,
                            documentType = type.toAnalyticsType(),
                        )
                    )
                    // With no existing version to extend, the picker may take the definition's
                    // full page count.
                    showDocumentPicker(state.documentDetails, state.documentDetails.documentDefinition.pageCount)
                    state
                }

                is Event.OnFilesPicked -> {
                    if (event.files.isNotEmpty()) {
                        // Uses the definition from the details, because no version is loaded in
                        // this state.
                        upload(state.documentDetails, state.documentDetails.documentDefinition, event.files)
                        State.Loading(
                            url = state.url,
                            versionId = state.documentDetails.id,
                            isBusy = true,
                        )
                    } else {
                        state
                    }
                }

                is Event.OnLinkClick -> {
                    openLink.postValue(event.url)
                    state
                }

                else -> state
            }
        }

    private fun handleCredentialAction(
        currentState: State.Loaded
    ): State {
        // Without an action on the version, the click does nothing.
        val action = currentState.documentVersion.action ?: return currentState
        when (action.type) {
            // Request and upload both open the picker with the full page count, so the picked
            // files replace the version.
            CredentialActionType.REQUEST,
            CredentialActionType.UPLOAD -> {
                analyticsManager.track(
                    AnalyticsEvent.Credentialing.DocumentsDocumentReplaceButtonTapped(
                        documentName = currentState.documentDetails.name,
                        documentType = type.toAnalyticsType(),
                    )
                )
                showDocumentPicker(currentState.documentDetails, currentState.documentDetails.documentDefinition.pageCount)
            }
            CredentialActionType.WEBVIEW -> {
                // Cache clearing is launched and not awaited, so the link opens straight away
                // while clearing continues on IO.
                refreshCredentialsIfNeeded()
                openLink.postValue(action.url)
            }
        }
        return currentState
    }

    private fun refreshCredentialsIfNeeded() {
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                clearCredentialingModuleCacheUseCase.clearCredentialingModuleCache()
                clearCredentialsSectionsUseCase.clearCredentialsSections()
            } catch (ex: Exception) {
                // Clearing failures are only logged; the link has already been posted.
                Timber.e(ex)
            }
        }
    }

    /**
     * Finds the first page whose preview equals the clicked one. If no page matches, a download is
     * already running, or the page has no URL, the state comes back unchanged. Otherwise it marks
     * a request in progress and downloads the page, answering with `OnDownloadCompleted` or
     * `OnDownloadFailed`.
     */
    private fun handlePreviewClick(
        currentState: State.Loaded,
        event: Event.OnPreviewClick
    ): State.Loaded =
        (currentState.documentVersion.pages.firstOrNull { page ->
            page.preview == event.documentPreview
        }?.let { page ->
            if (!currentState.networkRequestInProgress) {
                // A null page URL makes this `let` yield null, and the outer elvis then falls back
                // to `currentState`.
                page.url?.let { url ->
                    viewModelScope.launch(dispatcherProvider.io()) {
                        try {
                            val uri = downloadDocumentUseCase.downloadDocument(url)
                            sendEvent(InternalEvent.OnDownloadCompleted(uri))
                        } catch (cause: Exception) {
                            Timber.e(cause, "Error downloading a file")
                            sendEvent(InternalEvent.OnDownloadFailed(cause))
                        }
                    }

                    currentState.copy(
                        networkRequestInProgress = true
                    )
                }
            } else null
        }) ?: currentState

    private fun uploadWithAdditionalDocumentsIfNeeded(
        state: State.Loaded,
        event: Event.OnFilesPicked
    ) {
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                // if it is adding an additional document, then it needs to prepend existing documents to the files list
                val additionalDocuments = if (isAddingAdditionalDocument) {
                    // Pages download one after another in page order, so for 2 existing pages and
                    // 1 picked file, 3 files upload in that order. A failed download skips the
                    // upload and reports `OnUnknownError`.
                    state.documentVersion.pages.map {
                        downloadDocumentUseCase.downloadDocument(it.url)
                    }
                } else {
                    null
                }

                val files = additionalDocuments?.plus(event.files) ?: event.files

                // `upload` launches its own coroutine and handles its own failures, so this catch
                // covers only the page downloads above.
                upload(state.documentDetails, state.documentVersion.documentDefinition, files)
            } catch (cause: Exception) {
                sendEvent(InternalEvent.OnUnknownError(cause))
            }
        }
    }

    /**
     * Picks the screen from which versions exist and the requested `versionId`. No id with both
     * versions gives a list. A matching or sole current version is shown first, then a matching or
     * sole upload. For example, an id equal to `upload.id` while both exist shows the upload. An
     * id matching neither while both exist, or no versions at all, gives `UploadOnly`.
     */
    private fun resolveLoadedState(
        event: InternalEvent.OnLoaded,
        previousState: State.Loading
    ): State =
        (event.document.upload to event.document.current).let { (upload, current) ->
            when {
                previousState.versionId == null && upload != null && current != null ->
                    State.LoadedList(
                        url = previousState.url,
                        documentDetails = event.document,
                    )
                current != null && (previousState.versionId == current.id || upload == null) ->
                    State.Loaded(
                        url = previousState.url,
                        documentDetails = event.document,
                        documentVersion = current,
                    )
                upload != null && (previousState.versionId == upload.id || current == null) ->
                    State.Loaded(
                        url = previousState.url,
                        documentDetails = event.document,
                        documentVersion = upload,
                    )
                else ->
                    State.UploadOnly(
                        url = previousState.url,
                        documentDetails = event.document
                    )
            }
        }

    /**
     * Any failure, not only network errors, turns into `OnUnknownError`, which moves the `Loading`
     * state to `LoadingError`.
     */
    private fun loadData(url: String) {
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                sendEvent(InternalEvent.OnLoaded(getDocumentDetailsUseCase.getDocumentDetails(url)))
            } catch (ex: Exception) {
                sendEvent(InternalEvent.OnUnknownError(ex))
            }
        }
    }

    private fun upload(
        details: DocumentDetails,
        definition: DocumentDefinition,
        files: List<String>
    ) {
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                // Files are uploaded against the definition id, not against the version or details
                // id.
                uploadDocumentsUseCase.uploadDocuments(
                    definition.id,
                    files,
                    true,
                )
                sendEvent(InternalEvent.OnUploadCompleted(details))
            } catch (ex: ValidationException) {
                // `ValidationException` is caught before the general case so that its alert
                // message reaches the error state.
                sendEvent(InternalEvent.OnUploadFailed(errorMessage = ex.alert.message))
            } catch (ex: Exception) {
                sendEvent(InternalEvent.OnUnknownError(ex))
            }
        }
    }

    /**
     * Opens the chosen version of the same document: the screen's URL plus the version id, titled
     * with the document name.
     */
    private fun postOpenDocument(
        currentState: State.LoadedList,
        documentId: String,
    ) {
        openDocument.postValue(
            OpenDocumentData(
                title = currentState.documentDetails.name,
                url = currentState.url,
                id = documentId,
            )
        )
    }

    /**
     * Posts a picker request titled with the document name. `maxFileCount` is passed through
     * unchanged.
     */
    private fun showDocumentPicker(document: DocumentDetails, maxFileCount: Int) {
        openDocumentPicker.postValue(
            OpenDocumentPickerData(
                title = document.name,
                maxFileCount = maxFileCount,
            )
        )
    }

    /**
     * Dagger builds the view model from this factory, with `type` as the only assisted argument.
     */
    @AssistedFactory
    internal interface Factory : ViewModelAssistedFactory<DocumentDetailsViewModel, DocumentsListType>

    /**
     * Private, so only this view model's coroutines can send these. `reduce` reads the payloads of
     * loads, downloads and upload results, but never the throwables in the two error events.
     */
    private sealed class InternalEvent : Event.Internal() {
        data class OnLoaded(val document: DocumentDetails) : InternalEvent()
        data class OnUnknownError(private val throwable: Throwable) : InternalEvent()
        data class OnDownloadCompleted(val uri: String) : InternalEvent()
        data class OnDownloadFailed(private val cause: Throwable) : InternalEvent()
        data class OnUploadCompleted(val document: DocumentDetails) : InternalEvent()
        data class OnUploadFailed(val errorMessage: String) : InternalEvent()
    }

    /**
     * Target for `openDocument`: the title, the document URL and the id of the version to open.
     */
    data class OpenDocumentData(
        val title: String,
        val url: String,
        val id: String,
    )

    /**
     * Target for `openDocumentPicker`: the picker title and the most files it may return.
     */
    data class OpenDocumentPickerData(
        val title: String,
        val maxFileCount: Int,
    )

}
