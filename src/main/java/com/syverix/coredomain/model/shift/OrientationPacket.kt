package com.syverix.coredomain.model.shift

import java.io.Serializable

/**
 * A facility's orientation material the user reviews before a shift. An acknowledge-only packet
 * is confirmed with "done" rather than accepted.
 */
data class OrientationPacket(
    val id: String,
    val title: String,
    val htmlBody: String,
    val message: String,
    val isAcknowledgeOnly: Boolean,
    val isReviewed: Boolean,
    val acceptedAt: String? = null,
) : Serializable {
    /**
     * Accepted only once acceptedAt is set; isReviewed is kept separately and does not count.
     */
    fun isAccepted(): Boolean = acceptedAt != null
}
