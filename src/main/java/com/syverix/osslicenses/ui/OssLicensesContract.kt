/*
 * Defines the events, the wrapped view state and the screen states for the licenses screen; the
 * wrapper starts at Loading unless another state is passed.
 */
package com.syverix.osslicenses.ui

import com.syverix.osslicenses.core.model.License
import com.syverix.osslicenses.ui.model.LicenseArtifactUi

interface OssLicensesContract {
    sealed class Event {
        object OnInit : Event()
        sealed class Internal : Event()

        // Groups the click events; they extend Event directly
        sealed class ClickEvent {
            data class OnLicenseItemClick(val license: License) : Event()
            data object OnClose : Event()
        }
    }

    data class OssViewState(
        val viewState: State = State.Loading,
    )

    sealed class State {
        data object Idle : State()
        data object Loading : State()
        /**
         * Holds UI items grouped under string keys; an empty map still counts as Success.
         */
        data class Success(val data: Map<String, List<LicenseArtifactUi>>) : State()
        /**
         * Carries only a message string, so an error must become text before it reaches the view.
         */
        data class Failed(val errorMessage: String) : State()
    }
}
