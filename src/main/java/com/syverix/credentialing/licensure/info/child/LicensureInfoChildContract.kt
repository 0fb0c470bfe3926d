/*
 * Lists what the license detail screen can send to its view model, which is user actions plus an
 * open Internal base, and the three states it renders: loading, a loaded license, or an error
 * holding an id.
 */
package com.syverix.credentialing.licensure.info.child

import com.syverix.credentialing.domain.model.licensure.LicensureInfo

interface LicensureInfoChildContract {

  sealed class Event {
    /**
     * User events
     */
    data class OnInit(val id: String) : Event()

    object OnRetry : Event()
    object OnUpdateClick : Event()
    object OnJurisdictionClick : Event()

    /**
     * Internal events
     */
    abstract class Internal : Event() {
    }
  }

  sealed class State {
    object Loading : State()
    data class Loaded(val license: LicensureInfo) : State()
    data class Error(val id: String) : State()
  }
}
