/*
 * Declares a licensure screen's states, which are Loading, Loaded with a LicensureInfo, or Error
 * keeping an id, and its events; Internal lets view models add private events.
 */
package com.syverix.credentialing.licensure.info.multistate

import com.syverix.credentialing.domain.model.licensure.LicensureInfo

interface LicensureMultistateContract {
    sealed class State {
        object Loading : State()
        data class Loaded(val license: LicensureInfo) : State()
        data class Error(val id: String) : State()
    }

    sealed class Event {
        data class OnInit(val id: String) : Event()
        object OnRetry : Event()
        abstract class Internal : Event()
    }
}
