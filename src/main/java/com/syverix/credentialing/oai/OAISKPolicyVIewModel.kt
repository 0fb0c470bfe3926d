/*
 * Runs the SK policy screen as a state machine: UI events go into reduce, which picks the next
 * state from the current state and event. Slow work runs in viewModelScope on the IO dispatcher:
 * loading the policy and its text, submitting agreement and emailing the document. That work
 * reports back by sending InternalEvents through the same reducer. One-shot navigation requests
 * leave through SingleLiveEvent fields that the host reads via the get...Event accessors. A Loaded
 * state with a null policy shows the read-and-agree flow, and a non-null SKPolicy enables the
 * email, phone and switching actions.
 */
package com.syverix.credentialing.oai

import androidx.lifecycle.viewModelScope
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coredomain.repository.AccountRepository
import com.syverix.credentialing.R
import com.syverix.credentialing.domain.model.oai.OAIPolicy
import com.syverix.credentialing.domain.usecase.oai.GetOAIPolicyUseCase
import com.syverix.credentialing.domain.usecase.oai.GetOAISKPolicyTextUseCase
import com.syverix.credentialing.domain.usecase.oai.SendOaiEmailToUserUseCase
import com.syverix.credentialing.domain.usecase.oai.SubmitSKPolicyOAIUseCase
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.toast.ToastBroadcastSource
import com.syverix.uiToolkit.arch.MviViewModel
import com.syverix.uiToolkit.arch.SingleLiveEvent
import com.syverix.uiToolkit.arch.call
import kotlinx.coroutines.launch

private const val TOS_LINK = "tos-provider"

private const val DOWNLOAD_LINK = "download"

class OAISKPolicyViewModel(
    private val accountRepository: AccountRepository,
    private val getOAIPolicyUseCase: GetOAIPolicyUseCase,
    private val getOAISKPolicyTextUseCase: GetOAISKPolicyTextUseCase,
    private val submitSKPolicyOAIUseCase: SubmitSKPolicyOAIUseCase,
    private val sendOaiEmailToUserUseCase: SendOaiEmailToUserUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val toastBroadcastSource: ToastBroadcastSource,
    private val analyticsManager: AnalyticsManager
) : MviViewModel<OAISKPolicyContract.State, OAISKPolicyContract.Event>(
    OAISKPolicyContract.State.Loading,
    dispatcherProvider.main(),
    dispatcherProvider.default()
) {

    /**
     * The view model sends these to itself from coroutines, so the results of async work pass
     * through reduce in order with UI events.
     */
    sealed class InternalEvent : OAISKPolicyContract.Event.Internal() {
        /**
         * Carries both fetched values, and toLoadedState decides from the policy's type whether
         * the policy is kept.
         */
        data class OnLoaded(
            val policy: OAIPolicy,
            val policyText: String
        ) : InternalEvent()

        /**
         * Sent when loading fails; it moves Loading, or a Loaded state without a policy, to
         * LoadingError.
         */
        data class OnLoadingError(val cause: Throwable) : InternalEvent()

        /**
         * Sent when agreement fails; it clears agreeInProgress and sets agreeFailed, which stays
         * set until OnPolicyErrorConfirm.
         */
        data class OnPolicyError(val cause: Throwable) : InternalEvent()
    }


    /**
     * Each field carries one navigation request, which the host reads through the matching
     * accessor below.
     */
    private val navigateToTOS = SingleLiveEvent<String>()
    private val downloadAndViewFile = SingleLiveEvent<String>()
    private val navigateToUrl = SingleLiveEvent<String>()
    private val navigateToDialer = SingleLiveEvent<String>()
    /**
     * Posts true when switching from an agreed SK policy and false when switching from the
     * read-and-agree flow.
     */
    private val switchTo3rdPartyPolicy = SingleLiveEvent<Boolean>()
    private val refreshFragmentAfterPolicySwitch = SingleLiveEvent<Unit>()

    fun getDownloadAndViewFileEvent() = downloadAndViewFile

    fun getNavigateToDialerEvent() = navigateToDialer

    fun getNavigateToTOSEvent() = navigateToTOS

    fun getNavigateToUrlEvent() = navigateToUrl

    fun getRefreshFragmentAfterPolicySwitchEvent() = refreshFragmentAfterPolicySwitch

    fun getSwitchTo3rdPartyPolicyEvent() = switchTo3rdPartyPolicy

    /**
     * Starts the load and returns Loading, so reduce can use the call as its next state. The
     * policy and text are fetched one after the other, and a failure in either sends
     * OnLoadingError, so OnLoaded never carries a partial result.
     */
    fun getPolicy(): OAISKPolicyContract.State = OAISKPolicyContract.State.Loading.apply {
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                val policy = getOAIPolicyUseCase.getOAIPolicy()
                val policyText = getOAISKPolicyTextUseCase.getOAISKPolicyText()
                sendEvent(InternalEvent.OnLoaded(policy, policyText))
            } catch (e: Exception) {
                sendEvent(InternalEvent.OnLoadingError(e))
            }
        }
    }

    /**
     * Keeps the policy only when it is an SKPolicy; any other kind becomes null, which sends later
     * events to the read-and-agree branch of reduce. The text is kept in both cases.
     */
    fun toLoadedState(internalEvent: InternalEvent.OnLoaded): OAISKPolicyContract.State =
        if (internalEvent.policy is OAIPolicy.SKPolicy) {
            OAISKPolicyContract.State.Loaded(
                policy = internalEvent.policy,
                policyText = internalEvent.policyText
            )
        } else {
            OAISKPolicyContract.State.Loaded(
                policy = null,
                policyText = internalEvent.policyText
            )
        }

    fun handleOnLinkClicked(
        state: OAISKPolicyContract.State.Loaded,
        event: OAISKPolicyContract.Event.OnLinkClicked
    ): OAISKPolicyContract.State = state.also {
        // Link clicks are ignored while an agreement submission is in progress.
        if (!it.agreeInProgress) {
            val url = event.url
            // The checks run in order, so a URL containing both "tos-provider" and "download" goes
            // to navigateToTOS. A URL with only "download" goes to downloadAndViewFile, and any
            // other URL goes to navigateToUrl.
            when {
                url.contains("tos-provider") -> navigateToTOS.postValue(url)
                url.contains("download") -> downloadAndViewFile.postValue(url)
                else -> navigateToUrl.postValue(url)
            }
        }
    }

    fun handleOnPhoneClicked(
        state: OAISKPolicyContract.State,
        event: OAISKPolicyContract.Event.OnPhoneClicked
    ): OAISKPolicyContract.State = state.also {
        navigateToDialer.postValue(event.phoneNumber)
    }

    /**
     * Returns a copy with agreeInProgress true right away, while the submission runs in the
     * background. That flag also blocks link clicks until OnPolicyError clears it or a reload
     * replaces the state.
     */
    fun handleOnSKPolicyAgreeClick(
        state: OAISKPolicyContract.State.Loaded,
        event: OAISKPolicyContract.Event.OnAgreeClicked
    ): OAISKPolicyContract.State = state.also {
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                submitSKPolicyOAIUseCase()
                // Analytics is tracked only after the submit call returns without throwing.
                analyticsManager.track(AnalyticsEvent.Credentialing.ProfileOAInsuranceSKPolicySubmitted)
                if (event.switchingPolicy) {
                    refreshFragmentAfterPolicySwitch.call()
                } else {
                    // Only the load that getPolicy launches matters here, because its return value
                    // is discarded. Its OnLoaded reaches the null-policy branch, and toLoadedState
                    // replaces the state there; if the reloaded policy is now an SKPolicy, later
                    // events go to the non-null branch.
                    getPolicy()
                }
            } catch (e: Exception) {
                // A throw at any step in the try, including tracking or refreshing, ends up here.
                sendEvent(InternalEvent.OnPolicyError(e))
            }
        }
    }.copy(
        agreeInProgress = true
    )

    /**
     * Returns the state unchanged; the outcome is shown only as a toast.
     */
    fun handleSendEmailClick(
        state: OAISKPolicyContract.State.Loaded
    ): OAISKPolicyContract.State = state.also {
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                // The address is read before sending, so a missing account makes requireNotNull
                // throw, no email is sent and the error toast appears.
                val address = requireNotNull(accountRepository.getAccount()).email
                sendOaiEmailToUserUseCase()
                toastBroadcastSource.showSuccess(R.string.oai_email_policy_document_successful_at, address)
            } catch (e: Exception) {
                toastBroadcastSource.showError(R.string.unexpected_error_retry_message)
            }
        }
    }

    /**
     * Only the pairs listed below change anything, and every other state and event pair returns
     * the current state. For example, OnSendEmailClicked while Loading is dropped.
     */
    override fun reduce(
        state: OAISKPolicyContract.State,
        event: OAISKPolicyContract.Event
    ): OAISKPolicyContract.State = when(state) {
        is OAISKPolicyContract.State.Loading -> when(event) {
            // getPolicy both launches the load and supplies Loading as the next state.
            OAISKPolicyContract.Event.OnInit -> getPolicy()
            is InternalEvent.OnLoaded -> toLoadedState(event)
            is InternalEvent.OnLoadingError -> OAISKPolicyContract.State.LoadingError
            else -> state
        }
        is OAISKPolicyContract.State.LoadingError -> when(event) {
            is OAISKPolicyContract.Event.OnRetryInit -> getPolicy()
            else -> state
        }
        is OAISKPolicyContract.State.Loaded -> when {
            // A null policy is the read-and-agree flow, which also takes the OnLoaded or
            // OnLoadingError from the reload after agreement.
            state.policy == null -> when(event) {
                is OAISKPolicyContract.Event.OnPolicyRead -> state.copy(
                    policyFullyRead = true
                )
                is OAISKPolicyContract.Event.OnAgreeClicked -> handleOnSKPolicyAgreeClick(
                    state = state,
                    event = event
                )
                is InternalEvent.OnPolicyError -> state.copy(
                    agreeInProgress = false,
                    agreeFailed = true
                )
                is OAISKPolicyContract.Event.OnPolicyErrorConfirm -> state.copy(
                    agreeFailed = false
                )
                is OAISKPolicyContract.Event.OnLinkClicked -> handleOnLinkClicked(
                    state = state,
                    event = event
                )
                is InternalEvent.OnLoaded -> toLoadedState(
                    internalEvent = event
                )
                is OAISKPolicyContract.Event.OnPolicySwitch -> state.also {
                    analyticsManager.track(AnalyticsEvent.Credentialing.ProfileOAInsuranceExternalPolicySelected)
                    // False tells the host the switch starts from the read-and-agree flow.
                    switchTo3rdPartyPolicy.postValue(false)
                }
                is InternalEvent.OnLoadingError -> OAISKPolicyContract.State.LoadingError
                else -> state
            }
            else -> when(event) {
                is OAISKPolicyContract.Event.OnSendEmailClicked -> handleSendEmailClick(
                    state = state
                )
                is OAISKPolicyContract.Event.OnLinkClicked -> handleOnLinkClicked(
                    state = state,
                    event = event
                )
                is OAISKPolicyContract.Event.OnPhoneClicked -> handleOnPhoneClicked(
                    state = state,
                    event = event
                )
                is OAISKPolicyContract.Event.OnPolicySwitch -> state.also {
                    analyticsManager.track(AnalyticsEvent.Credentialing.ProfileOAInsuranceExternalPolicySelected)
                    // True tells the host the switch starts from an agreed SK policy.
                    switchTo3rdPartyPolicy.postValue(true)
                }
                else -> state
            }
        }
    }
}
