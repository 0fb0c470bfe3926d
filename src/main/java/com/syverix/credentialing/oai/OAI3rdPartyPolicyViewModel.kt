/*
 * Runs a screen for an outside insurance policy as a state machine that starts in Loading, where
 * reduce turns the current state and each incoming event into the next state. Background work runs
 * on the io dispatcher: loading the policy, submitting new documents and downloading a page. Each
 * job reports back by sending a private internal event, which reduce then folds into state.
 * One-shot requests such as opening the file picker, navigating or showing a file go out through
 * the SingleLiveEvent fields, not through state. A flag in Loaded stops a second download from
 * starting while one is running.
 */
package com.syverix.credentialing.oai

import androidx.lifecycle.viewModelScope
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent.Credentialing
import com.syverix.credentialing.domain.model.oai.OAIPolicy
import com.syverix.credentialing.domain.usecase.documents.DownloadDocumentUseCase
import com.syverix.credentialing.domain.usecase.oai.GetOAIPolicyUseCase
import com.syverix.credentialing.domain.usecase.oai.Submit3rdPartyPolicyUseCase
import com.syverix.credentialing.oai.OAI3rdPartyPolicyContract.State
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.uiToolkit.arch.MviViewModel
import com.syverix.uiToolkit.arch.SingleLiveEvent
import com.syverix.uiToolkit.arch.call
import kotlinx.coroutines.launch
import timber.log.Timber

class OAI3rdPartyPolicyViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val getOAIPolicyUseCase: GetOAIPolicyUseCase,
    private val submit3rdPartyPolicyUseCase: Submit3rdPartyPolicyUseCase,
    private val analyticsManager: AnalyticsManager,
    private val downloadDocumentUseCase: DownloadDocumentUseCase,
) : MviViewModel<State, OAI3rdPartyPolicyContract.Event>(
    OAI3rdPartyPolicyContract.State.Loading,
    dispatcherProvider.main(),
    dispatcherProvider.default()
) {

    val openFilePicker = SingleLiveEvent<Unit>()
    val navigateBackToSKPolicy = SingleLiveEvent<Unit>()
    val switchToSKPolicy = SingleLiveEvent<Unit>()
    val viewFileInExternalApp = SingleLiveEvent<String>()
    val refreshFragmentAfterPolicySwitch = SingleLiveEvent<Unit>()

    /**
     * Starts the fetch in the background and returns Loading at once. The result comes later as
     * OnLoaded or OnLoadingError, and reduce accepts those only while in Loading.
     */
    private fun getPolicy(): State {
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                val policy = getOAIPolicyUseCase.getOAIPolicy()
                sendEvent(InternalEvent.OnLoaded(policy))
            } catch (error: Exception) {
                sendEvent(InternalEvent.OnLoadingError(error))
            }
        }
        return OAI3rdPartyPolicyContract.State.Loading
    }

    private fun handleOnNewImagesAdded(event: OAI3rdPartyPolicyContract.Event.OnNewDocumentsAdded): State {
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                submit3rdPartyPolicyUseCase(event.images)
                analyticsManager.track(Credentialing.ProfileOAInsuranceExternalPolicySubmitted)
                if (event.switchingPolicy) {
                    refreshFragmentAfterPolicySwitch.call()
                } else {
                    // The Loading returned here is not used, but this handler already returned
                    // Loading, so the OnLoaded that follows is accepted. When switchingPolicy is
                    // true, nothing here sends OnLoaded.
                    getPolicy()
                }
            } catch (error: Exception) {
                sendEvent(InternalEvent.OnLoadingError(error))
            }
        }
        // The screen stays in Loading while the submission runs. A failed submit sends
        // OnLoadingError, which moves Loading to LoadingError.
        return OAI3rdPartyPolicyContract.State.Loading
    }

    override fun reduce(
        current: State,
        event: OAI3rdPartyPolicyContract.Event
    ): State {
        // Each state handles only its own events, and any other event returns current unchanged.
        // For example, OnViewDocumentClicked during Loading is dropped.
        return when (current) {
            is OAI3rdPartyPolicyContract.State.Loading -> {
                // OnLoaded gives Loaded with the policy only when it is a ThirdPartyPolicy. Any
                // other OAIPolicy kind still gives Loaded, but with a null policy.
                when (event) {
                    OAI3rdPartyPolicyContract.Event.OnInit -> getPolicy()
                    is InternalEvent.OnLoaded ->
                        if (event.policy is OAIPolicy.ThirdPartyPolicy)
                            OAI3rdPartyPolicyContract.State.Loaded(event.policy)
                        else
                            OAI3rdPartyPolicyContract.State.Loaded(null)
                    is InternalEvent.OnLoadingError -> OAI3rdPartyPolicyContract.State.LoadingError
                    else -> current
                }
            }
            is OAI3rdPartyPolicyContract.State.Loaded -> {
                when (event) {
                    is OAI3rdPartyPolicyContract.Event.OnViewDocumentClicked -> {
                        // The clicked image is matched against each page's preview. With no
                        // policy, no matching page or no url, nothing downloads and the state
                        // stays the same.
                        val page = current.policy?.pages?.find { it.preview == event.image }
                        val documentURL = page?.url
                        // While the flag is set, more clicks are ignored, so only one download
                        // runs at a time.
                        if (documentURL != null && !current.downloadDocumentInProgress) {
                            viewModelScope.launch(dispatcherProvider.io()) {
                                try {
                                    val file = downloadDocumentUseCase.downloadDocument(documentURL)
                                    sendEvent(InternalEvent.OnDownloadCompleted(file))
                                } catch (error: Exception) {
                                    Timber.e(error, "Error downloading a file")
                                    sendEvent(InternalEvent.OnDownloadFailed(error))
                                }
                            }
                            // The flag is set in the same reduce step that launches the download,
                            // before any result can arrive. Both OnDownloadCompleted and
                            // OnDownloadFailed clear it.
                            current.copy(downloadDocumentInProgress = true)
                        } else {
                            current
                        }
                    }
                    is InternalEvent.OnDownloadCompleted -> {
                        viewFileInExternalApp.postValue(event.uri)
                        current.copy(downloadDocumentInProgress = false)
                    }
                    is InternalEvent.OnDownloadFailed -> {
                        current.copy(downloadDocumentInProgress = false)
                    }
                    is OAI3rdPartyPolicyContract.Event.OnAddDocumentsClicked -> {
                        openFilePicker.call()
                        current
                    }
                    is OAI3rdPartyPolicyContract.Event.OnNewDocumentsAdded -> handleOnNewImagesAdded(event)
                    is OAI3rdPartyPolicyContract.Event.OnChangeSelectionClicked -> {
                        // This path and OnPolicySwitchClicked track the same analytics event but
                        // send different signals: one navigates back, the other switches policy.
                        analyticsManager.track(Credentialing.ProfileOAInsuranceSKPolicySelected)
                        navigateBackToSKPolicy.call()
                        current
                    }
                    is OAI3rdPartyPolicyContract.Event.OnPolicySwitchClicked -> {
                        analyticsManager.track(Credentialing.ProfileOAInsuranceSKPolicySelected)
                        switchToSKPolicy.call()
                        current
                    }
                    else -> current
                }
            }
            is OAI3rdPartyPolicyContract.State.LoadingError -> {
                // From LoadingError only OnRetryInit starts the fetch again. OnInit and every
                // other event are ignored here.
                when (event) {
                    is OAI3rdPartyPolicyContract.Event.OnRetryInit -> getPolicy()
                    else -> current
                }
            }
        }
    }

    /**
     * These events are private, so only this class's own background jobs can send load and
     * download results into reduce.
     */
    private sealed class InternalEvent : OAI3rdPartyPolicyContract.Event.Internal() {
        data class OnLoaded(val policy: OAIPolicy) : InternalEvent()
        data class OnLoadingError(val cause: Throwable) : InternalEvent()
        data class OnDownloadCompleted(val uri: String): InternalEvent()
        data class OnDownloadFailed(val cause: Throwable): InternalEvent()
    }
}
