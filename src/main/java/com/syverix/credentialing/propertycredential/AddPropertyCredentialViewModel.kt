/*
 * Runs a screen that loads all property credentials of one type, alongside the user's own, and
 * lets the user add one. All state changes go through reduce. OnLoad in Loading or LoadingError
 * starts a background fetch, and its result comes back as an internal event that produces Loaded
 * or LoadingError. In Loaded, OnAddConfirmed records a tap, launches the add and marks a request
 * in progress; the internal success or failure event then clears that flag. One-shot messages go
 * out through two SingleLiveEvent fields instead of the state.
 */
package com.syverix.credentialing.propertycredential

import androidx.lifecycle.viewModelScope
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coredomain.exceptions.ValidationException
import com.syverix.coreui.vm.ViewModelAssistedFactory
import com.syverix.credentialing.domain.model.property.PropertyCredential
import com.syverix.credentialing.domain.model.property.PropertyCredentialType
import com.syverix.credentialing.domain.usecase.property.AddPropertyCredentialUseCase
import com.syverix.credentialing.domain.usecase.property.GetAvailablePropertyCredentialsUseCase
import com.syverix.credentialing.domain.usecase.property.GetUserPropertyCredentialsUseCase
import com.syverix.credentialing.propertycredential.ui.toUITexts
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.foundation.strings.StringsResource
import com.syverix.uiToolkit.arch.MviViewModel
import com.syverix.uiToolkit.arch.SingleLiveEvent
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch

/**
 * The credential type is given at creation through Factory and decides both which data is fetched
 * and which message texts are used. The view model starts in Loading.
 */
class AddPropertyCredentialViewModel @AssistedInject constructor(
    @Assisted private val type: PropertyCredentialType,
    private val dispatcherProvider: DispatcherProvider,
    private val stringsResource: StringsResource,
    private val getAvailablePropertyCredentialsUseCase: GetAvailablePropertyCredentialsUseCase,
    private val getUserPropertyCredentialsUseCase: GetUserPropertyCredentialsUseCase,
    private val addPropertyCredentialUseCase: AddPropertyCredentialUseCase,
    private val analyticsManager: AnalyticsManager
) : MviViewModel<AddPropertyCredentialContract.State, AddPropertyCredentialContract.Event>(
    AddPropertyCredentialContract.State.Loading,
    dispatcherProvider.main(),
    dispatcherProvider.default()
) {

    /**
     * Posted once per successful add from the IO coroutine in handleAdd, before the reducer
     * appends the property.
     */
    val displaySuccessAddMessage = SingleLiveEvent<String>()

    /**
     * Posted from reduce with either a validation message or the generic failureMessage.
     */
    val displayFailedAddMessage = SingleLiveEvent<String>()

    /**
     * Resolved again on each read from the UI texts that belong to type.
     */
    val successMessage: String
        get() = stringsResource.getString(type.toUITexts().addSuccessMessage)

    val failureMessage: String
        get() = stringsResource.getString(type.toUITexts().addFailedMessage)

    /**
     * Returns at once with isRequestInProgress set to true. The add runs on the IO dispatcher, and
     * its outcome reaches reduce as OnAddSuccess or OnAddFailed through sendEvent. Only the Loaded
     * branch of reduce calls this.
     */
    fun handleAdd(
        state: AddPropertyCredentialContract.State.Loaded,
        property: PropertyCredential
    ): AddPropertyCredentialContract.State {

        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                addPropertyCredentialUseCase(property)
                displaySuccessAddMessage.postValue(successMessage)

                // Picks the success event from the property's own subtype, not from the view
                // model's type.
                val event = when (property) {
                    is PropertyCredential.Skill -> AnalyticsEvent.Credentialing.SkillAddSuccess
                    is PropertyCredential.State -> AnalyticsEvent.Credentialing.AddStateAddSuccess
                }
                analyticsManager.track(event)

                sendEvent(InternalEvent.OnAddSuccess(property))
            } catch (exception: Exception) {
                // Any exception, validation or otherwise, becomes OnAddFailed; reduce chooses the
                // message.
                sendEvent(InternalEvent.OnAddFailed(exception))
            }
        }

        return state.copy(isRequestInProgress = true)
    }

    /**
     * Fetches both lists one after the other in one coroutine, so a failure in either sends
     * OnLoadFailed. The returned Loading shows progress, and from LoadingError this acts as a
     * retry.
     */
    fun loadData(): AddPropertyCredentialContract.State {
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                val allProperties = getAvailablePropertyCredentialsUseCase(type)
                val userProperties = getUserPropertyCredentialsUseCase(type).toMutableList()
                sendEvent(InternalEvent.OnLoaded(allProperties, userProperties))
            } catch (exception: Exception) {
                sendEvent(InternalEvent.OnLoadFailed(exception))
            }
        }

        return AddPropertyCredentialContract.State.Loading
    }

    /**
     * A pair of state and event that is not handled falls to else and keeps the state unchanged.
     * For example, OnLoad while Loaded is ignored, and OnAddSuccess that arrives outside Loaded is
     * dropped.
     */
    override fun reduce(
        state: AddPropertyCredentialContract.State,
        event: AddPropertyCredentialContract.Event
    ): AddPropertyCredentialContract.State {
        return when (state) {
            AddPropertyCredentialContract.State.Loading -> when (event) {
                AddPropertyCredentialContract.Event.OnLoad -> loadData()
                is InternalEvent.OnLoaded -> {
                    AddPropertyCredentialContract.State.Loaded(
                        allProperties = event.allProperties,
                        userProperties = event.userProperties
                    )
                }

                is InternalEvent.OnLoadFailed -> AddPropertyCredentialContract.State.LoadingError
                else -> state
            }

            AddPropertyCredentialContract.State.LoadingError -> when (event) {
                AddPropertyCredentialContract.Event.OnLoad -> loadData()
                else -> state
            }

            is AddPropertyCredentialContract.State.Loaded -> when (event) {
                is AddPropertyCredentialContract.Event.OnAddConfirmed -> {

                    // The tap event depends on type, while the success event in handleAdd depends
                    // on the property subtype.
                    val analyticEvent = when (type) {
                        PropertyCredentialType.SKILLS -> AnalyticsEvent.Credentialing.AddSkillSkillTapped
                        PropertyCredentialType.STATES -> AnalyticsEvent.Credentialing.AddStateStateTapped
                    }
                    analyticsManager.track(analyticEvent)
                    handleAdd(state, event.property)
                }

                is InternalEvent.OnAddFailed -> {
                    // A ValidationException with a non-null validationMessage shows that text;
                    // every other case shows failureMessage.
                    val subject = (event.reason as? ValidationException)?.validationMessage

                        ?: failureMessage
                    displayFailedAddMessage.postValue(subject)
                    state.copy(isRequestInProgress = false)
                }

                is InternalEvent.OnAddSuccess -> {
                    // Appends without checking for duplicates: a list of [A] plus B gives [A, B],
                    // and adding A again gives [A, B, A].
                    state.copy(
                        userProperties = state.userProperties + event.property,
                        isRequestInProgress = false
                    )
                }

                else -> state
            }
        }
    }

    /**
     * Events that the view model's own coroutines send back into reduce. They are kept apart from
     * the events the screen sends.
     */
    sealed class InternalEvent : AddPropertyCredentialContract.Event.Internal() {

        data class OnLoaded(
            val allProperties: List<PropertyCredential>,
            val userProperties: List<PropertyCredential>
        ) : InternalEvent()

        data class OnLoadFailed(val reason: Exception) : InternalEvent()

        data class OnAddFailed(val reason: Exception) : InternalEvent()

        data class OnAddSuccess(val property: PropertyCredential) : InternalEvent()
    }

    /**
     * Lets the caller pass the PropertyCredentialType when it creates the view model, while the
     * other dependencies are injected.
     */
    @AssistedFactory
    interface Factory : ViewModelAssistedFactory<AddPropertyCredentialViewModel, PropertyCredentialType>
}
