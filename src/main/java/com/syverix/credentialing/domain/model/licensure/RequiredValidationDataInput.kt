package com.syverix.credentialing.domain.model.licensure

/**
 * An input a licensure needs for validation. The update form sorts required inputs by ordinal, so
 * the declaration order is the order of the form's fields.
 */
enum class RequiredValidationDataInput {
    /**
     * Moving a constant moves its field; licenseNumber comes first, zip last.
     */
    licenseNumber,
    dob,
    ssn,
    jurisdiction_atp,
    street,
    city,
    state,
    zip
}
