/*
 * Holds the state and user events for the missing-credentials screen. The screen renders a
 * ScreenState, reports each click as an Event, and reads its add-state alert text from the string
 * resources in alertDialogState.
 */
package com.syverix.credentialing.shiftdetails

import androidx.annotation.StringRes
import com.syverix.coredomain.model.shift.MissingCredentials

interface MissingCredentialsContract {

    data class ScreenState(
        val missingCredentials: MissingCredentials,
        val processingRequest: Boolean = false,
        val alertDialogState: AlertDialogState? = null
    )

    data class AlertDialogState(
        @StringRes val titleResId: Int,
        @StringRes val messageResId: Int,
        @StringRes val confirmButtonResId: Int,
        @StringRes val dismissButtonResId: Int,
    )

    sealed class Event {
        /**
         * Internal is abstract, so more event types can extend Event through it besides the four
         * click objects below.
         */
        abstract class Internal : Event()

        data object OnCloseClick : Event()
        data object OnNextClick : Event()

        data object OnAddStateAlertConfirmClick : Event()
        data object OnAddStateAlertDismissClick : Event()
    }
}
