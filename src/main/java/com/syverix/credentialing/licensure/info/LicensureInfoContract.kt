/*
 * Defines the screen's contract. State is loading, error, or loaded with separate license and
 * registry lists. Events carry user actions, with the clicked license attached to OnLicenseClick.
 */
package com.syverix.credentialing.licensure.info

import com.syverix.credentialing.domain.model.licensure.LicensureInfo

interface LicensureInfoContract {
  sealed class State {
    object Loading : State()

    object Error : State()

    data class Loaded(
      val licenses: List<LicensureInfo>,
      val registries: List<LicensureInfo>,
    ) : State()
  }

  sealed class Event {

    object OnInit : Event()

    object OnRetry : Event()

    object OnHelpClick : Event()

    object OnAddLicenseClick : Event()

    data class OnLicenseClick(val license: LicensureInfo) : Event()

    sealed class Internal : Event()
  }
}
