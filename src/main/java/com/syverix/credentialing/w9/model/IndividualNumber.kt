package com.syverix.credentialing.w9.model

/**
 * The taxpayer number a single-member LLC files the W-9 under: the owner's social security number,
 * or the LLC's employer identification number (which adds a step to enter it).
 */
enum class IndividualNumber {
    /**
     * Choosing EmployerNumber adds a step to enter the LLC's number.
     */
    Ssn,
    EmployerNumber,
}
