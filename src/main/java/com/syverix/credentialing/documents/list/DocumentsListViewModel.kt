package com.syverix.credentialing.documents.list

import androidx.lifecycle.viewModelScope
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.usecase.SendOnboardingActionAnalyticsEventUseCase
import com.syverix.coredomain.model.documents.DocumentsListType
import com.syverix.coredomain.usecase.credentials.ClearCredentialingModuleCacheUseCase
import com.syverix.coredomain.usecase.credentials.ClearCredentialsSectionsUseCase
import com.syverix.coreui.vm.ViewModelAssistedFactory
import com.syverix.credentialing.domain.model.documents.DocumentCredential
import com.syverix.credentialing.domain.model.documents.DocumentsList
import com.syverix.credentialing.domain.usecase.documents.GetDocumentsListUseCase
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.uiToolkit.arch.MviViewModel
import com.syverix.uiToolkit.arch.SingleLiveEvent
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The documents of one [DocumentsListType], split into required and optional ones. A tap opens the
 * document's details, or an assessment's own page when it has one.
 */
class DocumentsListViewModel(
    private val screenType: DocumentsListType,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsManager: AnalyticsManager,
    private val sendOnboardingActionAnalyticsEventUseCase: SendOnboardingActionAnalyticsEventUseCase,
    private val getDocumentsListUseCase: GetDocumentsListUseCase,
    private val clearCredentialingModuleCacheUseCase: ClearCredentialingModuleCacheUseCase,
    private val clearCredentialsSectionsUseCase: ClearCredentialsSectionsUseCase,
) : MviViewModel<DocumentsListViewModel.State, DocumentsListViewModel.Event>(
    State.Loading(screenType), dispatcherProvider.main(), dispatcherProvider.default()
) {

    /** A document to open in the details screen. */
    val credentials = SingleLiveEvent<DocumentCredential>()

    /** A page to open in the web view (an assessment). */
    val url = SingleLiveEvent<String>()

    /**
     * Every state carries the list type, so the screen knows it while loading or after an error.
     */
    sealed class State {
        abstract val documentsType: DocumentsListType

        data class Loading(override val documentsType: DocumentsListType) : State()
        // type and documentsType are the same value.
        data class LoadedDocuments(val type: DocumentsListType, val documents: DocumentsList) : State() {
            override val documentsType: DocumentsListType get() = type
        }
        data class LoadingError(override val documentsType: DocumentsListType) : State()
    }

    sealed class Event {
        /**
         * OnInit starts a load without changing the state.
         */
        object OnInit : Event()
        object OnRetry : Event()
        data class OnItemClick(val credential: DocumentCredential) : Event()
        data class OnLoaded(val documents: DocumentsList) : Event()
        data class OnError(val cause: Throwable) : Event()
    }

    /**
     * Side effects run here too: reduce starts loads and posts the one-shot events.
     */
    override fun reduce(state: State, event: Event): State = when (event) {
        // Shown documents stay while a reload runs; a load is only started from Loading once.
        Event.OnInit -> {
            load(clearCaches = false)
            state
        }
        Event.OnRetry -> {
            load(clearCaches = true)
            // Retry drops the shown documents and shows loading until the fresh result arrives.
            State.Loading(screenType)
        }
        is Event.OnItemClick -> {
            val assessmentUrl = event.credential.assessmentUrl
            // An assessment URL wins over the details screen; postValue works from any thread.
            if (assessmentUrl != null) url.postValue(assessmentUrl) else credentials.postValue(event.credential)
            state
        }
        is Event.OnLoaded -> State.LoadedDocuments(screenType, event.documents)
        // A failed reload keeps the documents already shown.
        is Event.OnError -> if (state is State.LoadedDocuments) state else State.LoadingError(screenType)
    }

    /** After an error the caches are cleared first, so the retry asks the server again. */
    private fun load(clearCaches: Boolean) {
        // Results come back as events, so the state changes only in reduce.
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                if (clearCaches) {
                    clearCredentialingModuleCacheUseCase.clearCredentialingModuleCache()
                    clearCredentialsSectionsUseCase.clearCredentialsSections()
                }
                sendEvent(Event.OnLoaded(getDocumentsListUseCase(screenType)))
            } catch (e: Exception) {
                Timber.e(e)
                sendEvent(Event.OnError(e))
            }
        }
    }

    /**
     * The screen's DocumentsListType is the one runtime argument.
     */
    interface Factory : ViewModelAssistedFactory<DocumentsListViewModel, DocumentsListType>
}
