/*
 * Drives the screen shown when a discipline can't proceed. It picks the headline and body text
 * from the injected type, and when the user submits an email it records that email and ends the
 * flow. Construction sends an internal init event, which the reducer turns into text resources. A
 * done click marks a request in progress and starts a background save. The save tracks an
 * analytics event, reads pre-account data, stores that data with the email and emits a finish
 * effect. Any failure returns as an internal error event that clears the progress flag and emits
 * an error effect.
 */
package com.syverix.profile.registration.discipline.unsupported

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope

import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coreui.common.MviEffectViewModel
import com.syverix.coreui.vm.ViewModelAssistedFactory
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.profile.R
import com.syverix.profile.domain.model.discipline.unsupported.DisciplineUnsupportedType
import com.syverix.profile.domain.usecase.discipline.GetPreAccountDataUseCase
import com.syverix.profile.domain.usecase.discipline.unsupported.SaveDisciplineUnsupportedDataUseCase

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class DisciplineUnsupportedViewModel @AssistedInject constructor(
    @Assisted private val type: DisciplineUnsupportedType,
    private val getPreAccountDataUseCase: GetPreAccountDataUseCase,
    private val saveDisciplineUnsupportedDataUseCase: SaveDisciplineUnsupportedDataUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsManager: AnalyticsManager
) : MviEffectViewModel<
        DisciplineUnsupportedContract.State,
        DisciplineUnsupportedContract.Event,
        DisciplineUnsupportedContract.Effect
        >(
    initialState = DisciplineUnsupportedContract.State(),
    dispatcherProvider.main(),
    dispatcherProvider.io()
) {
    init {
        // This when is used as an expression with no else branch, so it must stay exhaustive; a
        // new DisciplineUnsupportedType value must be mapped here and in the analytics mapping
        // below before the code compiles.
        val onInitEvent = when (type) {
            DisciplineUnsupportedType.REGION_NOT_SUPPORTED -> InternalEvent.OnInit(
                headlineTextResId = R.string.discipline_region_not_supported_title,
                bodyTextResId = R.string.discipline_region_not_supported_description
            )
            DisciplineUnsupportedType.DISCIPLINE_NOT_AVAILABLE_IN_AREA -> InternalEvent.OnInit(
                headlineTextResId = R.string.discipline_not_available_in_area_title,
                bodyTextResId = R.string.discipline_not_available_in_area_description
            )
        }
        sendEvent(onInitEvent)
    }

    override fun reduce(
        state: DisciplineUnsupportedContract.State,
        event: DisciplineUnsupportedContract.Event
    ): DisciplineUnsupportedContract.State = when (event) {
        is InternalEvent.OnInit -> state.copy(
            headlineTextResId = event.headlineTextResId,
            bodyTextResId = event.bodyTextResId
        )
        is DisciplineUnsupportedContract.Event.OnDoneClick -> {
            // The reducer returns the state with the email and progress flag set, and starts the
            // save as a side effect from inside reduce. On success the progress flag stays true,
            // because only OnError resets it.
            state.copy(
                email = event.email,
                requestInProgress = true
            ).also {
                saveEmailAndNavigate(event.email)
            }
        }
        is InternalEvent.OnError -> state.copy(
            requestInProgress = false
        ).also {
            sendEffect(DisciplineUnsupportedContract.Effect.ShowError)
        }
    }

    fun saveEmailAndNavigate(email: String) {
        // Exceptions thrown in the launched coroutine, including failures in either use case, are
        // sent back through the reducer as OnError.
        val onError = CoroutineExceptionHandler { _, throwable ->
            sendEvent(InternalEvent.OnError(throwable))
        }
        viewModelScope.launch(dispatcherProvider.io() + onError) {
            analyticsManager.track(
                event = when (type) {
                    DisciplineUnsupportedType.REGION_NOT_SUPPORTED -> AnalyticsEvent.PreAccountButtonTapped.ShiftKeyNotInYourAreaDone
                    DisciplineUnsupportedType.DISCIPLINE_NOT_AVAILABLE_IN_AREA -> AnalyticsEvent.PreAccountButtonTapped.DisciplineNotInYourAreaDone
                }
            )
            val preAccountData = getPreAccountDataUseCase()
            saveDisciplineUnsupportedDataUseCase(
                type = type,
                email = email,
                disciplineId = preAccountData.disciplineId,
                zipCode = preAccountData.zipCode
            )
            // Reached only if tracking, loading and saving all finish without throwing.
            sendEffect(DisciplineUnsupportedContract.Effect.FinishFlow)
        }
    }

    // Lets the dependency graph build this ViewModel with the type passed in at runtime as the
    // assisted parameter.
    @AssistedFactory
    interface Factory : ViewModelAssistedFactory<DisciplineUnsupportedViewModel, DisciplineUnsupportedType>

    sealed class InternalEvent : DisciplineUnsupportedContract.Event.Internal() {
        data class OnInit(
            @StringRes val headlineTextResId: Int,
            @StringRes val bodyTextResId: Int
        ) : InternalEvent()

        data class OnError(val throwable: Throwable) : InternalEvent()
    }
}
