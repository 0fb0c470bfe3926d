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
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The documents of one [DocumentsListType], split into required and optional ones. A tap on a
 * document opens its details; a document that is completed on the web (an assessment) opens its
 * page instead.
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
    State.Loading(screenType),
    dispatcherProvider.main(),
    dispatcherProvider.default()
) {

    /** One-shot: the document whose details open. */
    val credentials = SingleLiveEvent<DocumentCredential>()

    /** One-shot: the page a web-completed document opens. */
    val url = SingleLiveEvent<String>()

    private var loadJob: Job? = null

    override fun reduce(state: State, event: Event): State = when (event) {
        // The screen sends OnInit each time it is shown; while a load runs, another is not
        // started, and a loaded list stays on screen until the new one arrives.
        Event.OnInit -> {
            load()
            if (state is State.LoadingError) State.Loading(screenType) else state
        }

        Event.OnRetry -> if (state is State.LoadingError) {
            load()
            State.Loading(screenType)
        } else {
            state
        }

        is Event.OnItemClick -> {
            if (state is State.LoadedDocuments) openDocument(event.credential)
            state
        }

        is InternalEvent.OnLoaded -> State.LoadedDocuments(screenType, event.documents)

        // A failed reload keeps the list already shown.
        is InternalEvent.OnLoadFailed -> if (state is State.LoadedDocuments) state else State.LoadingError(screenType)
    }

    private fun load() {
        if (loadJob?.isActive == true) return
        loadJob = viewModelScope.launch(dispatcherProvider.io()) {
            try {
                push(InternalEvent.OnLoaded(getDocumentsListUseCase(screenType)))
            } catch (e: Exception) {
                Timber.e(e)
                push(InternalEvent.OnLoadFailed(e))
            }
        }
    }

    private fun openDocument(credential: DocumentCredential) {
        val assessmentUrl = credential.assessmentUrl
        if (assessmentUrl == null) {
            credentials.postValue(credential)
            return
        }
        // The page may change credentials outside the app, so cached credential data is cleared
        // before it opens; a failed clear is only logged.
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                clearCredentialingModuleCacheUseCase.clearCredentialingModuleCache()
                clearCredentialsSectionsUseCase.clearCredentialsSections()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        url.postValue(assessmentUrl)
    }

    sealed class State {
        abstract val documentsType: DocumentsListType

        data class Loading(override val documentsType: DocumentsListType) : State()

        data class LoadingError(override val documentsType: DocumentsListType) : State()

        data class LoadedDocuments(
            val type: DocumentsListType,
            val documents: DocumentsList,
        ) : State() {
            override val documentsType: DocumentsListType = type
        }
    }

    sealed class Event {
        object OnInit : Event()
        object OnRetry : Event()
        data class OnItemClick(val credential: DocumentCredential) : Event()
    }

    /** Events pushed only by the view model itself. */
    private sealed class InternalEvent : Event() {
        data class OnLoaded(val documents: DocumentsList) : InternalEvent()
        data class OnLoadFailed(val cause: Throwable) : InternalEvent()
    }

    interface Factory : ViewModelAssistedFactory<DocumentsListViewModel, DocumentsListType> {
        override fun create(arg: DocumentsListType): DocumentsListViewModel
    }
}
