/*
 * Drives a credentials list screen for one fixed section type as a small state machine of Loading,
 * Loaded and Error. UI events (OnInit, OnRetry, OnItemClick) and internal results enter reduce,
 * which returns the next state and may start side effects. getCredentials fetches the section on
 * the io dispatcher and reports back through sendEvent as an InternalEvent, so the fetched data
 * reaches the state only through reduce. Item clicks are turned into one-shot navigation signals,
 * most of them preceded by an analytics event.
 */
package com.syverix.credentialing.list

import androidx.lifecycle.viewModelScope
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coredomain.model.credentials.CredentialType
import com.syverix.coredomain.model.credentials.CredentialsSectionType
import com.syverix.coredomain.model.credentials.RequirementCheckCredentialType
import com.syverix.coreui.vm.ViewModelAssistedFactory
import com.syverix.credentialing.domain.model.credentials.CredentialsSection
import com.syverix.credentialing.domain.usecase.credentials.GetCredentialsSectionByTypeUseCase
import com.syverix.credentialing.list.CredentialsListContract.Event
import com.syverix.credentialing.list.CredentialsListContract.Event.OnInit
import com.syverix.credentialing.list.CredentialsListContract.Event.OnItemClick
import com.syverix.credentialing.list.CredentialsListContract.Event.OnRetry
import com.syverix.credentialing.list.CredentialsListContract.State
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.uiToolkit.arch.MviViewModel
import com.syverix.uiToolkit.arch.SingleLiveEvent
import com.syverix.uiToolkit.arch.call as trigger
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The screen starts in Loading, and type stays fixed for the view model's lifetime, so every fetch
 * asks for the same section.
 */
class CredentialsListViewModel(
    private val type: CredentialsSectionType,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsManager: AnalyticsManager,
    private val getCredentialsSectionByTypeUseCase: GetCredentialsSectionByTypeUseCase
) : MviViewModel<State, Event>(State.Loading, dispatcherProvider.main(), dispatcherProvider.default()) {

    /**
     * Each of these one-shot signals is fired only from handleItemClick; the typed ones carry
     * which requirement check or which document list to open.
     */
    val openRequirementCheck = SingleLiveEvent<RequirementCheckCredentialType>()
    val openLicensure = SingleLiveEvent<Unit>()
    val openHepB = SingleLiveEvent<Unit>()
    val openDocuments = SingleLiveEvent<String>()
    val openOaiLoadingFragment = SingleLiveEvent<Unit>()
    val openW9 = SingleLiveEvent<Unit>()
    val openSkills = SingleLiveEvent<Unit>()
    val openStates = SingleLiveEvent<Unit>()

    /**
     * Side effects such as fetching or navigating are started inside reduce, while the value it
     * returns is the state the screen shows.
     */
    override fun reduce(state: State, event: Event): State {
        return when (state) {
            is State.Loading -> {
                when (event) {
                    // The fetch runs asynchronously, so the state stays Loading until an
                    // OnLoadedSection or OnError event comes back.
                    OnInit -> {
                        getCredentials()
                        State.Loading
                    }

                    is InternalEvent.OnError -> State.Error
                    is InternalEvent.OnLoadedSection -> State.Loaded(event.section)
                    is OnRetry,
                    is OnItemClick -> State.Loading
                }
            }
            is State.Loaded -> {
                when (event) {
                    // A repeat OnInit refetches but keeps the current list on screen until the new
                    // result replaces it or an error moves to Error.
                    OnInit -> {
                        getCredentials()
                        state
                    }
                    is InternalEvent.OnError -> State.Error
                    is InternalEvent.OnLoadedSection -> State.Loaded(event.section)
                    is OnItemClick -> {
                        // Clicks are acted on only in Loaded; in Loading or Error they are
                        // ignored.
                        handleItemClick(event)
                        state
                    }
                    is OnRetry -> state
                }
            }
            // Only OnRetry leaves Error, and it refetches. Late results, including a successful
            // OnLoadedSection, keep the screen in Error.
            State.Error -> {
                when (event) {
                    is OnRetry -> {
                        getCredentials()
                        State.Loading
                    }
                    is OnInit -> State.Error
                    is OnItemClick -> State.Error
                    is InternalEvent.OnError -> State.Error
                    is InternalEvent.OnLoadedSection -> State.Error
                }
            }
        }
    }

    /**
     * Credential types not listed here fall through to the empty else branch, so clicking them
     * does nothing.
     */
    fun handleItemClick(event: Event.OnItemClick) {
        when (event.sectionItem.type) {
            CredentialType.DRUG_SCREEN -> {
                analyticsManager.track(AnalyticsEvent.Credentialing.DrugScreenTappped)
                openRequirementCheck.postValue(RequirementCheckCredentialType.DRUG_SCREEN)
            }
            CredentialType.BACKGROUND_CHECK -> {
                analyticsManager.track(AnalyticsEvent.Credentialing.BackgroundCheckTapped)
                openRequirementCheck.postValue(RequirementCheckCredentialType.BACKGROUND_CHECK)
            }
            CredentialType.HEP_B -> {
                analyticsManager.track(AnalyticsEvent.Credentialing.ProfileHepBWaiverTapped)
                // HEP_B goes to the requirement-check flow when the item needs one, and to the
                // dedicated Hep B screen otherwise; W9 below splits the same way.
                if (event.sectionItem.hasRequirementCheck) {
                    openRequirementCheck.postValue(RequirementCheckCredentialType.HEP_B)
                } else {
                    openHepB.trigger()
                }
            }
            CredentialType.DOCUMENTS -> {
                // DOCUMENTS, FACILITY_ADD_ONS and ASSESSMENTS share openDocuments and differ only
                // by this string key. None of the three records an analytics event.
                openDocuments.postValue("DOCUMENTS")
            }
            CredentialType.LICENSURE -> {
                analyticsManager.track(AnalyticsEvent.Credentialing.ProfileLicensureTapped)
                openLicensure.trigger()
            }
            CredentialType.W9 -> {
                analyticsManager.track(AnalyticsEvent.Credentialing.ProfileW9Tapped)
                if (event.sectionItem.hasRequirementCheck) {
                    openRequirementCheck.postValue(RequirementCheckCredentialType.W9)
                } else {
                    openW9.trigger()
                }
            }
            CredentialType.OAI -> {
                analyticsManager.track(AnalyticsEvent.Credentialing.ProfileOAInsuranceTapped)
                openOaiLoadingFragment.trigger()
            }
            CredentialType.SKILLS -> {
                openSkills.trigger()
            }
            CredentialType.STATE_MEMBERSHIP -> {
                openStates.trigger()
            }
            CredentialType.FACILITY_ADD_ONS -> {
                openDocuments.postValue("FACILITY_ADD_ONS")
            }
            CredentialType.ASSESSMENTS -> {
                openDocuments.postValue("ASSESSMENTS")
            }
            else -> {}
        }
    }

    /**
     * The fetch runs in viewModelScope on the io dispatcher. The result is sent as an event rather
     * than assigned, so the state changes only through reduce.
     */
    fun getCredentials() {
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                val section = getCredentialsSectionByTypeUseCase.getSectionByType(
                    type
                )

                sendEvent(InternalEvent.OnLoadedSection(section))
            } catch (ex: Exception) {
                // Any Exception from the use case is logged and becomes OnError, which moves
                // Loading or Loaded to Error. reduce does not read its cause.
                Timber.e(ex)
                sendEvent(InternalEvent.OnError(ex))
            }
        }
    }

    /**
     * The factory builds the view model from a CredentialsSectionType, which becomes type.
     */
    interface Factory : ViewModelAssistedFactory<CredentialsListViewModel, CredentialsSectionType>

    /**
     * These events are produced only by getCredentials, not by the UI. Each reduce branch handles
     * them explicitly.
     */
    sealed class InternalEvent : Event.Internal() {
        data class OnError(val cause: Throwable) : InternalEvent()

        data class OnLoadedSection(val section: CredentialsSection) : InternalEvent()
    }
}
