/*
 * Defines the orientation modal's state and events: State carries the packet, checkbox and request
 * flags, and Event carries the user and internal actions.
 */
package com.syverix.credentialing.shiftdetails

import com.syverix.coredomain.model.shift.OrientationPacket

interface OrientationModalContract {

    data class State(
        val packet: OrientationPacket,
        val isReviewedChecked: Boolean = packet.isReviewed,
        val requestInProgress: Boolean = false,
    )

    sealed class Event {
        data class OnLinkClicked(val link: String) : Event()
        object OnAcceptClick : Event()
        abstract class Internal : Event()
    }
}
