/*
 * A sample orientation packet for previews and tests.
 */
package com.syverix.coredomain.model.shift.testdata

import com.syverix.coredomain.model.shift.OrientationPacket

/**
 * Not acknowledge-only and not reviewed, and with acceptedAt left null isAccepted() is false, so
 * this is the packet before the user accepts it.
 */
fun orientationPacketTestData(): OrientationPacket = OrientationPacket(
    id = "5f0c2a9e-1d4b-4c1e-9a57-2b7f6d3e8c10",
    title = "Facility orientation",
    htmlBody = "<p>Please read the <a href=\"https://example.com/orientation\">orientation guide</a>.</p>",
    message = "I have reviewed the orientation packet",
    isAcknowledgeOnly = false,
    isReviewed = false,
)
