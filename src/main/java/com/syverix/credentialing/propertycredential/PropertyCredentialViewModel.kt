/*
 * Drives a screen that lists one type of the user's property credentials as a state machine. Each
 * event goes through reduce, which returns the next Loading, LoadingError or Loaded state. Loading
 * and removal run in viewModelScope on the IO dispatcher and report back only by sending OnLoaded,
 * OnLoadFailed or OnDeleteFailed events, so every state change still happens in reduce. The screen
 * starts in Loading and fetches nothing until an OnLoad event arrives. Analytics, toasts and the
 * one-shot add navigation are side effects fired from inside reduce.
 */
package com.syverix.credentialing.propertycredential

import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.analytics.usecase.SendOnboardingActionAnalyticsEventUseCase
import com.syverix.coreui.vm.ViewModelAssistedFactory
import com.syverix.credentialing.domain.exceptions.DeleteShiftBeforePerformingActionException
import com.syverix.credentialing.domain.model.property.PropertyCredential
import com.syverix.credentialing.domain.model.property.PropertyCredentialType
import com.syverix.credentialing.domain.usecase.property.GetUserPropertyCredentialsUseCase
import com.syverix.credentialing.domain.usecase.property.RemovePropertyCredentialUseCase
import com.syverix.credentialing.propertycredential.ui.toUITexts
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.toast.ToastBroadcastSource
import com.syverix.uiToolkit.arch.MviViewModel
import com.syverix.uiToolkit.arch.SingleLiveEvent
import com.syverix.uiToolkit.arch.call as emit
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The assisted type is passed in through Factory when the view model is created. It decides which
 * credentials are fetched, which texts are shown and which analytics events fire. The base class
 * receives the initial Loading state and the main and IO dispatchers.
 */
class PropertyCredentialViewModel @AssistedInject constructor(
    @Assisted private val type: PropertyCredentialType,
    private val dispatcherProvider: DispatcherProvider,
    private val toastBroadcastSource: ToastBroadcastSource,
    private val getUserPropertyCredentialsUseCase: GetUserPropertyCredentialsUseCase,
    private val removePropertyCredentialUseCase: RemovePropertyCredentialUseCase,
    private val analyticsManager: AnalyticsManager,
    private val sendOnboardingActionAnalyticsEventUseCase: SendOnboardingActionAnalyticsEventUseCase
) : MviViewModel<
    PropertyCredentialContract.State,
    PropertyCredentialContract.Event
    >(
    PropertyCredentialContract.State.Loading,
    dispatcherProvider.main(),
    dispatcherProvider.io()
) {

    // This is emitted only for OnAddClicked in the Loaded state. Observers get it through
    // getNavigateAddPropertyEvent.
    private val navigateAddProperty = SingleLiveEvent<Unit>()

    // Both getters map type through toUITexts on every call. The title id feeds the success toast
    // in handleDelete, and the delete-error id feeds the error toast for a failed delete.
    @StringRes
    fun getTitleResId(): Int = type.toUITexts().titleResId

    @StringRes
    fun getDeleteErrorResId(): Int = type.toUITexts().deleteErrorResId

    // reduce calls this and returns at once, without waiting. The result comes back later as an
    // event through sendEvent, so the next reduce pass handles it. Any Exception thrown by the use
    // case becomes OnLoadFailed.
    private fun loadData() {
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                val properties = getUserPropertyCredentialsUseCase(type)
                sendEvent(PropertyCredentialContract.Event.OnLoaded(properties))
            } catch (e: Exception) {
                sendEvent(PropertyCredentialContract.Event.OnLoadFailed(e))
            }
        }
    }

    // Matches the current state first, then the event. Every event is listed in each state branch,
    // so each when is exhaustive, and unhandled events return currentState unchanged.
    override fun reduce(
        currentState: PropertyCredentialContract.State,
        event: PropertyCredentialContract.Event
    ): PropertyCredentialContract.State {
        return when (currentState) {
            is PropertyCredentialContract.State.Loading -> when (event) {
                is PropertyCredentialContract.Event.OnLoad -> {
                    // The state stays Loading. Each repeated OnLoad launches another fetch.
                    loadData()
                    currentState
                }
                is PropertyCredentialContract.Event.OnLoadFailed -> {
                    PropertyCredentialContract.State.LoadingError
                }
                is PropertyCredentialContract.Event.OnLoaded -> {
                    // The onboarding check runs only when data arrives in the Loading state. A
                    // reload handled in Loaded does not call it.
                    trackOnboardingEventForSkills(event.data)
                    PropertyCredentialContract.State.Loaded(
                        data = event.data
                    )
                }
                // ignore events that are not handled here:
                is PropertyCredentialContract.Event.OnAddClicked,
                is PropertyCredentialContract.Event.OnConfirmDialogMessage,
                is PropertyCredentialContract.Event.OnDeleteClicked,
                is PropertyCredentialContract.Event.OnDeleteFailed,
                is PropertyCredentialContract.Event.OnDoneClicked,
                is PropertyCredentialContract.Event.OnEditClicked -> {
                    currentState
                }
            }
            is PropertyCredentialContract.State.LoadingError -> when (event) {
                is PropertyCredentialContract.Event.OnLoad -> {
                    // A retry moves back to Loading so that the coming result event is accepted.
                    // While in LoadingError, stray OnLoaded or OnLoadFailed events are ignored.
                    loadData()
                    PropertyCredentialContract.State.Loading
                }
                is PropertyCredentialContract.Event.OnLoaded,
                is PropertyCredentialContract.Event.OnLoadFailed,
                // ignore events that are not handled here:
                is PropertyCredentialContract.Event.OnAddClicked,
                is PropertyCredentialContract.Event.OnConfirmDialogMessage,
                is PropertyCredentialContract.Event.OnDeleteClicked,
                is PropertyCredentialContract.Event.OnDeleteFailed,
                is PropertyCredentialContract.Event.OnDoneClicked,
                is PropertyCredentialContract.Event.OnEditClicked -> {
                    currentState
                }
            }
            is PropertyCredentialContract.State.Loaded -> when (event) {
                is PropertyCredentialContract.Event.OnLoad -> {
                    // A refresh keeps the current data on screen. If it fails, the screen moves to
                    // LoadingError and the shown data is dropped.
                    loadData()
                    currentState
                }
                is PropertyCredentialContract.Event.OnLoadFailed -> {
                    PropertyCredentialContract.State.LoadingError
                }
                is PropertyCredentialContract.Event.OnLoaded -> {
                    // OnLoaded also arrives after a successful delete, which is why
                    // deleteInProgress is cleared here. Edit mode and the dialog flags carry over
                    // unchanged.
                    currentState.copy(data = event.data, deleteInProgress = false)
                }
                is PropertyCredentialContract.Event.OnEditClicked -> {
                    // Only SKILLS and STATES are tracked. Every other type falls into the empty
                    // else branch.
                    when (type) {
                        PropertyCredentialType.SKILLS -> {
                            analyticsManager.track(AnalyticsEvent.Credentialing.EditSkillsEditTapped)
                        }
                        PropertyCredentialType.STATES -> {
                            analyticsManager.track(AnalyticsEvent.Credentialing.EditStatesEditTapped)
                        }
                        else -> {}
                    }
                    currentState.copy(
                        isInEditMode = true
                    )
                }
                is PropertyCredentialContract.Event.OnDoneClicked -> {
                    currentState.copy(
                        isInEditMode = false
                    )
                }
                is PropertyCredentialContract.Event.OnDeleteClicked -> {
                    currentState.handleDelete(
                        property = event.property
                    )
                }
                is PropertyCredentialContract.Event.OnDeleteFailed -> {
                    // The shift exception opens the cancel-shift dialog instead of a toast. Any
                    // other failure shows the type's delete-error toast. Both paths clear
                    // deleteInProgress.
                    if (event.reason is DeleteShiftBeforePerformingActionException) {
                        currentState.copy(
                            deleteInProgress = false,
                            displayCancelShiftDialog = true
                        )
                    } else {
                        toastBroadcastSource.showError(getDeleteErrorResId())
                        currentState.copy(
                            deleteInProgress = false
                        )
                    }
                }
                is PropertyCredentialContract.Event.OnConfirmDialogMessage -> {
                    when (type) {
                        PropertyCredentialType.SKILLS -> {
                            analyticsManager.track(AnalyticsEvent.Credentialing.EditSkillsEditConfirmTapped)
                        }
                        PropertyCredentialType.STATES -> {
                            analyticsManager.track(AnalyticsEvent.Credentialing.EditStatesEditConfirmTapped)
                        }
                        else -> {}
                    }
                    // A single confirm event dismisses both dialogs at once.
                    currentState.copy(
                        displayOnePropertyRequiredDialog = false,
                        displayCancelShiftDialog = false
                    )
                }
                is PropertyCredentialContract.Event.OnAddClicked -> {
                    when (type) {
                        PropertyCredentialType.SKILLS -> {
                            analyticsManager.track(AnalyticsEvent.Credentialing.EditSkillsAddSkillTapped)
                        }
                        PropertyCredentialType.STATES -> {
                            analyticsManager.track(AnalyticsEvent.Credentialing.EditStatesAddStateTapped)
                        }
                        else -> {}
                    }
                    // Navigation is sent as a one-shot event, and the state is returned unchanged.
                    navigateAddProperty.emit()
                    currentState
                }
            }
        }
    }

    // An extension on Loaded, so data and copy refer to the receiving state. Removal needs at
    // least two items: with one or zero items, no call is made and the one-required dialog flag is
    // set. With three items, removal is launched and deleteInProgress=true is returned
    // immediately.
    fun PropertyCredentialContract.State.Loaded.handleDelete(
        property: PropertyCredential
    ): PropertyCredentialContract.State {
        val editedData = data
        return if (editedData.size > 1) {
            viewModelScope.launch(dispatcherProvider.io()) {
                try {
                    // The use case returns the updated list. It is fed back as OnLoaded, so Loaded
                    // replaces its data without a separate fetch.
                    val properties = removePropertyCredentialUseCase(property)
                    when (type) {
                        PropertyCredentialType.SKILLS -> {
                            analyticsManager.track(AnalyticsEvent.Credentialing.EditSkillsDeletedSkill)
                        }
                        PropertyCredentialType.STATES -> {
                            analyticsManager.track(AnalyticsEvent.Credentialing.EditStatesDeletedState)
                        }
                        else -> {}
                    }
                    // The success toast shows the type's removal message (titleResId).
                    toastBroadcastSource.showSuccess(getTitleResId())
                    sendEvent(
                        PropertyCredentialContract.Event.OnLoaded(properties)
                    )
                } catch (e: Exception) {
                    // The failure goes back as an event, and reduce then chooses between the
                    // dialog and the toast.
                    sendEvent(PropertyCredentialContract.Event.OnDeleteFailed(e))
                }
            }
            copy(
                deleteInProgress = true
            )
        } else {
            copy(
                displayOnePropertyRequiredDialog = true
            )
        }
    }

    // Sends the onboarding skill event only when type is SKILLS and the loaded list is empty. For
    // example, a SKILLS first load returning [] sends it; a list with one item, or the STATES
    // type, sends nothing.
    @VisibleForTesting
    fun trackOnboardingEventForSkills(properties: List<PropertyCredential>) {
        if (type == PropertyCredentialType.SKILLS) {
            if (properties.isEmpty()) {
                // Uncaught failures in the launched coroutine go to this handler and are logged as
                // warnings, instead of propagating further. Nothing waits for the analytics call.
                val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
                    Timber.w(throwable)
                }
                viewModelScope.launch(dispatcherProvider.io() + coroutineExceptionHandler) {
                    sendOnboardingActionAnalyticsEventUseCase(
                        AnalyticsEvent.OnboardingAction.OnboardingActionEventType.Skill
                    )
                }
            }
        }
    }

    // Every call returns the same instance, so all observers share a single event stream.
    fun getNavigateAddPropertyEvent(): SingleLiveEvent<Unit> {
        return navigateAddProperty
    }

    // Dagger generates the implementation. The credential type is the assisted argument supplied
    // at creation.
    @AssistedFactory
    interface Factory : ViewModelAssistedFactory<PropertyCredentialViewModel, PropertyCredentialType>
}
