/*
 * Drives the screen for one requirement-check credential as a state machine of Loading, Loaded and
 * LoadingError. `reduce` maps the current state and an event to the next state. Slow work runs in
 * coroutines on the io dispatcher, and its results come back as `InternalEvent` values passed to
 * `sendEvent`, which `reduce` then handles. Navigation and dialogs are emitted through the
 * `SingleLiveEvent` fields, not through state. The first state is Loading, but no fetch starts
 * until an `OnInit` event arrives.
 */
package com.syverix.credentialing.requirementcheck

import androidx.lifecycle.viewModelScope
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coredomain.model.credentials.RequirementCheckCredentialType
import com.syverix.coredomain.model.credentials.RequirementCheckCredentialType.BACKGROUND_CHECK
import com.syverix.coredomain.model.credentials.RequirementCheckCredentialType.DRUG_SCREEN
import com.syverix.coredomain.repository.AccountRepository
import com.syverix.coredomain.usecase.credentials.ClearCredentialingModuleCacheUseCase
import com.syverix.coredomain.usecase.credentials.ClearCredentialsSectionsUseCase
import com.syverix.coreui.vm.ViewModelAssistedFactory
import com.syverix.credentialing.R
import com.syverix.credentialing.domain.model.credentials.CredentialActionType
import com.syverix.credentialing.domain.model.credentials.RequirementCheckCredential
import com.syverix.credentialing.domain.usecase.misc.GetRequirementCheckCredentialUseCase
import com.syverix.credentialing.domain.usecase.misc.RequestCredentialByUrlUseCase
import com.syverix.credentialing.requirementcheck.RequirementCheckContract.Event.Internal
import com.syverix.credentialing.requirementcheck.RequirementCheckContract.State.Loaded
import com.syverix.credentialing.requirementcheck.RequirementCheckContract.State.Loading
import com.syverix.credentialing.requirementcheck.RequirementCheckContract.State.LoadingError
import com.syverix.credentialing.requirementcheck.mapper.PlatformSafetyFeeTextMapper
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.uiToolkit.arch.MviViewModel
import com.syverix.uiToolkit.arch.SingleLiveEvent
import com.syverix.uiToolkit.arch.call
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * One instance serves one credential type, which is supplied through the assisted factory. The
 * base class receives the initial Loading state, plus the main and default dispatchers.
 */
class RequirementCheckViewModel @AssistedInject constructor(
    @Assisted private val type: RequirementCheckCredentialType,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsManager: AnalyticsManager,
    private val getRequirementCheckCredentialUseCase: GetRequirementCheckCredentialUseCase,
    private val requestCredentialByUrlUseCase: RequestCredentialByUrlUseCase,
    private val clearCredentialingModuleCacheUseCase: ClearCredentialingModuleCacheUseCase,
    private val clearCredentialsSectionsUseCase: ClearCredentialsSectionsUseCase,
    private val accountRepository: AccountRepository,
    private val platformSafetyFeeTextMapper: PlatformSafetyFeeTextMapper
) : MviViewModel<RequirementCheckContract.State, RequirementCheckContract.Event>(
    Loading,
    dispatcherProvider.main(),
    dispatcherProvider.default()
) {

    // region Navigation Events

    val navigateToWebView = SingleLiveEvent<String>()
    /**
     * Receives the raw link from an `OnLinkClick` event. `navigateToWebView` instead receives the
     * URL of a WEBVIEW action.
     */
    val navigateToExternalBrowser = SingleLiveEvent<String>()
    val navigateToHelp = SingleLiveEvent<Unit>()
    val displaySafetyFeeInfo = SingleLiveEvent<Unit>()

    // endregion

    override fun reduce(
        state: RequirementCheckContract.State,
        event: RequirementCheckContract.Event
    ): RequirementCheckContract.State {
        // Any event not listed under the current state is ignored and the state is returned
        // unchanged. For example, `OnActionClick` while Loading does nothing, because no data
        // exists yet to hold an action.
        return when (state) {
            is Loading -> {
                // In Loading, `OnLoaded` builds a Loaded state with both action flags false. The
                // help text comes from the credential type, and the fee text comes from the event.
                when (event) {
                    is RequirementCheckContract.Event.OnInit -> loadData()

                    is InternalEvent.OnLoaded -> Loaded(
                        data = event.data,
                        loadingAction = false,
                        actionFailed = false,
                        helpTextId = getContactHelpResId(),
                        platformSafetyFeeTextResId = event.platformSafetyFeeTextResId
                    )

                    is InternalEvent.OnLoadingError -> LoadingError
                    else -> state
                }
            }
            is Loaded -> {
                // `OnInit` and `OnActionCompleted` both call `loadData`. That drops the screen
                // back to Loading until fresh data replaces the old data.
                when (event) {
                    is RequirementCheckContract.Event.OnInit -> loadData()

                    RequirementCheckContract.Event.OnActionClick -> handleOnActionClick(state)

                    is InternalEvent.OnActionCompleted -> loadData()

                    is InternalEvent.OnActionError -> state.copy(
                        loadingAction = false,
                        actionFailed = true
                    )

                    is RequirementCheckContract.Event.OnHelpLinkClick -> {
                        // Help taps are tracked only for HEP_B and W9, the same two types that
                        // `getContactHelpResId` gives a text for. Other types navigate without
                        // tracking.
                        when (type) {
                            RequirementCheckCredentialType.HEP_B -> {
                                analyticsManager.track(AnalyticsEvent.Credentialing.HepBHelpTapped)
                            }

                            RequirementCheckCredentialType.W9 -> {
                                analyticsManager.track(AnalyticsEvent.Credentialing.W9SummaryHelpTapped)
                            }

                            else -> {}
                        }

                        navigateToHelp.call()
                        state
                    }

                    is RequirementCheckContract.Event.OnLinkClick -> {
                        // Analytics tracking DRUG_SCREEN and BACKGROUND_CHECK
                        when (type) {
                            // Logs the same web-view-launched events as a WEBVIEW action click,
                            // for DRUG_SCREEN and BACKGROUND_CHECK only.
                            DRUG_SCREEN -> analyticsManager.track(
                                AnalyticsEvent.Credentialing.DrugScreenWebViewLaunched
                            )

                            BACKGROUND_CHECK -> analyticsManager.track(
                                AnalyticsEvent.Credentialing.BackgroundCheckWebViewLaunched
                            )

                            else -> {}
                        }
                        navigateToExternalBrowser.postValue(event.link)
                        state
                    }

                    is RequirementCheckContract.Event.OnSafetyFeeLinkClick -> {
                        // Only signals the UI to show the fee info; the state is left unchanged.
                        displaySafetyFeeInfo.call()
                        state
                    }

                    else -> state
                }
            }
            is LoadingError -> {
                // From LoadingError, only `OnRetry` moves on, restarting the fetch and returning
                // Loading.
                when (event) {
                    is RequirementCheckContract.Event.OnRetry -> loadData()
                    else -> state
                }
            }
        }
    }

    /**
     * Returns Loading at once while the fetch runs on io, and the caller in `reduce` uses that
     * value as the new state. A null account makes `requireNotNull` throw
     * `IllegalArgumentException`. Like any exception from the use case or the mapper, it is caught
     * and reported as `OnLoadingError`.
     */
    fun loadData(): RequirementCheckContract.State {
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                val userAccount = requireNotNull(accountRepository.getAccount())

                val data =
                    getRequirementCheckCredentialUseCase.getRequirementCheckCredential(type = type)

                // The fee link text depends on both the credential type and the account's safety-fee variant,
                // and may be null.
                val platformSafetyFeeTextResId =
                    platformSafetyFeeTextMapper.getLinkTextResId(
                        type,
                        userAccount.experiments.platformSafetyFeeVariant
                    )

                // `OnLoaded` and `OnLoadingError` are only acted on in the Loading state. If the
                // state has left Loading by the time they arrive, they are dropped.
                sendEvent(
                    InternalEvent.OnLoaded(
                        data = data,
                        platformSafetyFeeTextResId = platformSafetyFeeTextResId
                    )
                )
            } catch (throwable: Exception) {
                sendEvent(InternalEvent.OnLoadingError(cause = throwable))
            }
        }
        return Loading
    }

    /**
     * Returns null for every type except HEP_B and W9, so `Loaded.helpTextId` is null for those
     * other types.
     */
    fun getContactHelpResId() =
        when (type) {
            RequirementCheckCredentialType.HEP_B -> R.string.contact_help_to_update_status
            RequirementCheckCredentialType.W9 -> R.string.contact_help_to_update_w9
            else -> null
        }

    fun handleOnActionClick(
        state: Loaded
    ): RequirementCheckContract.State {
        // Data without an action leaves the state unchanged, so the click has no effect.
        val action = state.data.action ?: return state

        return when (action.type) {
            // WEBVIEW starts cache clearing in the background and navigates without waiting for
            // it. The state stays as it is, since the result is not tracked here.
            CredentialActionType.WEBVIEW -> {
                viewModelScope.launch(dispatcherProvider.io()) {
                    refreshCredentialsIfNeeded()
                }

                when (type) {
                    DRUG_SCREEN -> analyticsManager.track(
                        AnalyticsEvent.Credentialing.DrugScreenWebViewLaunched
                    )

                    BACKGROUND_CHECK -> analyticsManager.track(
                        AnalyticsEvent.Credentialing.BackgroundCheckWebViewLaunched
                    )

                    else -> {}
                }
                navigateToWebView.postValue(action.url)

                state
            }

            // UPLOAD returns the state unchanged; nothing is tracked or launched.
            CredentialActionType.UPLOAD -> state

            // REQUEST shows progress right away, with `loadingAction` true and `actionFailed`
            // false. Success sends `OnActionCompleted`, which reloads the data. Failure sends
            // `OnActionError`, which clears `loadingAction` and sets `actionFailed`.
            CredentialActionType.REQUEST -> {
                when (type) {
                    DRUG_SCREEN -> analyticsManager.track(
                        AnalyticsEvent.Credentialing.DrugScreenRequestTapped
                    )

                    BACKGROUND_CHECK -> analyticsManager.track(
                        AnalyticsEvent.Credentialing.BackgroundCheckRequestTapped
                    )

                    else -> {}
                }
                viewModelScope.launch(dispatcherProvider.io()) {
                    try {
                        // A failure here is caught and reported as `OnActionError`, which leaves
                        // the loaded data as it was.
                        requestCredentialByUrlUseCase(action.url)
                        sendEvent(InternalEvent.OnActionCompleted)
                    } catch (throwable: Exception) {
                        sendEvent(InternalEvent.OnActionError(cause = throwable))
                    }
                }

                state.copy(
                    loadingAction = true,
                    actionFailed = false
                )
            }
        }
    }

    /**
     * Clears the module cache first, then the sections. If the first call throws, the second is
     * skipped. The error is only logged, and no event or state change reaches the screen.
     */
    private fun refreshCredentialsIfNeeded() {
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                clearCredentialingModuleCacheUseCase.clearCredentialingModuleCache()
                clearCredentialsSectionsUseCase.clearCredentialsSections()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * The coroutines in this class create these events and feed them back to `reduce`. Each one
     * carries a result or a failure cause.
     */
    sealed class InternalEvent : Internal() {
        /**
         * `platformSafetyFeeTextResId` may be null, in which case Loaded is built with no fee link
         * text.
         */
        data class OnLoaded(
            val data: RequirementCheckCredential,
            val platformSafetyFeeTextResId: Int?
        ) : InternalEvent()

        data class OnLoadingError(val cause: Throwable) : InternalEvent()
        object OnActionCompleted : InternalEvent()
        /**
         * `cause` is carried along but not read by `reduce`, which only flips the action flags.
         */
        data class OnActionError(val cause: Throwable) : InternalEvent()
    }

    /**
     * Lets the caller supply the credential type at creation time, while the other constructor
     * arguments are injected.
     */
    @AssistedFactory
    interface Factory :
        ViewModelAssistedFactory<RequirementCheckViewModel, RequirementCheckCredentialType>
}
