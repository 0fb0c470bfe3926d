/*
 * Declares the states of the document details screen, which DocumentDetailsScreen draws, and the
 * events that screen sends back.
 */
package com.syverix.documents.picker.details

import com.syverix.credentialing.domain.model.documents.DocumentDetails
import com.syverix.credentialing.domain.model.documents.DocumentVersion

interface DocumentDetailsContract {

    sealed class State {
        object Initial : State()
        data class Loading(val url: String, val versionId: String?, val isBusy: Boolean = false) : State()
        data class LoadedList(val url: String, val documentDetails: DocumentDetails) : State()
        /**
         * networkRequestInProgress turns on the spinner over the preview thumbnails and turns off
         * their taps.
         */
        data class Loaded(
            val url: String,
            val documentDetails: DocumentDetails,
            val documentVersion: DocumentVersion,
            val networkRequestInProgress: Boolean = false,
        ) : State()
        object ViewOnly : State()
        /**
         * Keeps the Loading state that failed, whose url and versionId a retry can reuse, since
         * OnRetry carries neither.
         */
        data class LoadingError(val previousState: Loading, val message: String? = null) : State()
        data class UploadOnly(val url: String, val documentDetails: DocumentDetails) : State()
    }

    sealed class Event {
        data class OnInit(val url: String, val versionId: String?) : Event()
        object OnRetry : Event()
        object OnAddClick : Event()
        object OnAddAdditionalDocumentsClick : Event()
        object OnCredentialActionClick : Event()
        object OnCurrentDocumentClick : Event()
        object OnNewDocumentClick : Event()
        data class OnFilesPicked(val files: List<String>) : Event()
        data class OnPreviewClick(val documentPreview: String) : Event()
        data class OnLinkClick(val url: String) : Event()

        /**
         * Open for further events outside this sealed set; the screen shown here sends none of
         * them.
         */
        abstract class Internal : Event()
    }
}
