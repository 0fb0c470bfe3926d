/*
 * Builds a LicenseValidationData fixture from fixed, Texas-based values.
 */
package com.syverix.credentialing.domain.model.licensure.testData

import com.syverix.credentialing.domain.model.licensure.LicenseValidationData

import java.time.LocalDate

/**
 * Arguments are positional, so their order must match the constructor's parameter order exactly.
 */
fun buildLicenseValidationData() = LicenseValidationData(
    "id",
    "Austin",
    LocalDate.of(1993, 11, 10),
    "email@example.com",
    "John",
    "TX",
    "Doe",
    "12341234",
    "TX",
    "Texas",
    "Imaginary Street",
    "1234"
)
