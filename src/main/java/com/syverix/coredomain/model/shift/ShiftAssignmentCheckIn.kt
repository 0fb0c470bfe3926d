package com.syverix.coredomain.model.shift

import java.io.Serializable

/** A check-in of a shift assignment, with the facility staff's signature when one was taken. */
data class ShiftAssignmentCheckIn(
    val signature: ShiftAssignmentCheckInSignature?,
    val signatureDate: String,
) : Serializable

/** Who signed a check-in and where the signature image is stored. */
data class ShiftAssignmentCheckInSignature(
    val firstName: String,
    val lastName: String,
    val imageId: String,
    val imageUrl: String,
) : Serializable
