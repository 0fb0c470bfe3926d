/*
 * Loads one licensure by id and moves a screen between Loading, Error and Loaded. When reduce sees
 * OnInit while Loading, it starts fetchLicensure. That runs the use case on the io dispatcher and
 * answers with an internal OnLoaded or OnLoadFailed event, which reduce turns into the next state.
 * OnRetry in Error re-sends OnInit with the failed id, and Loaded ignores every later event.
 */
package com.syverix.credentialing.licensure.info.multistate

import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coreui.vm.launch as launchOn
import com.syverix.credentialing.domain.model.licensure.LicensureInfo
import com.syverix.credentialing.domain.usecase.licensure.GetLicensureByIdUseCase
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.uiToolkit.arch.MviViewModel
import kotlinx.coroutines.Job
import timber.log.Timber

/**
 * Loads a licensure by its id and reduces [LicensureMultistateContract.Event]s into
 * [LicensureMultistateContract.State]s.
 *
 * @see MviViewModel
 *
 * @property dispatcherProvider [DispatcherProvider]
 * @property analyticsManager [AnalyticsManager]
 * @property getLicensureByIdUseCase [GetLicensureByIdUseCase]
 */
internal class LicensureMultistateViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsManager: AnalyticsManager,
    private val getLicensureByIdUseCase: GetLicensureByIdUseCase
) : MviViewModel<LicensureMultistateContract.State, LicensureMultistateContract.Event>(
    LicensureMultistateContract.State.Loading,
    dispatcherProvider.main(),
    dispatcherProvider.default()
) {

    override fun reduce(
        state: LicensureMultistateContract.State,
        event: LicensureMultistateContract.Event
    ): LicensureMultistateContract.State {
        return when (state) {
            LicensureMultistateContract.State.Loading -> {
                when (event) {
                    is LicensureMultistateContract.Event.OnInit -> {
                        // This side effect runs inside reduce, so each OnInit seen while Loading
                        // launches another fetch, and the state stays Loading until a result event
                        // arrives.
                        fetchLicensure(event.id)
                        state
                    }
                    is InternalEvent.OnLoadFailed -> LicensureMultistateContract.State.Error(event.id)
                    is InternalEvent.OnLoaded -> LicensureMultistateContract.State.Loaded(event.license)
                    else -> state
                }
            }
            is LicensureMultistateContract.State.Error -> {
                when (event) {
                    // Retrying restarts loading with the id that failed
                    is LicensureMultistateContract.Event.OnRetry -> {
                        // The re-sent OnInit starts a fetch only when it is reduced against
                        // Loading, which is why this branch also returns Loading.
                        sendEvent(LicensureMultistateContract.Event.OnInit(state.id))
                        LicensureMultistateContract.State.Loading
                    }
                    else -> state
                }
            }
            is LicensureMultistateContract.State.Loaded -> state
        }
    }

    fun fetchLicensure(id: String): Job {
        return launchOn(dispatcherProvider.io()) {
            try {
                val license = getLicensureByIdUseCase.execute(id)
                sendEvent(InternalEvent.OnLoaded(license))
            } catch (e: Exception) {
                // On any Exception the failure is tracked and logged, and the id is sent in
                // OnLoadFailed so that the Error state keeps it for a retry.
                analyticsManager.track(AnalyticsEvent.Credentialing.ProfileLicensureErrorsTriggered)
                Timber.e(e, "Error loading licensure info")
                sendEvent(InternalEvent.OnLoadFailed(id, e))
            }
        }
    }

    /**
     * These subclass Event.Internal, so fetch results pass through reduce like any other event,
     * carrying either the loaded licensure or the failed id with its cause.
     */
    internal sealed class InternalEvent : LicensureMultistateContract.Event.Internal() {
        data class OnLoaded(val license: LicensureInfo) : InternalEvent()
        data class OnLoadFailed(val id: String, val cause: Throwable) : InternalEvent()
    }
}
