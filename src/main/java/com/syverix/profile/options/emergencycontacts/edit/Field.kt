package com.syverix.profile.options.emergencycontacts.edit

/**
 * The emergency-contact form's fields; [validationKey] is the name the backend gives the field in
 * its validation errors.
 */
enum class Field(val validationKey: String) {
    /**
     * The keys must equal the backend's field names for its errors to match a field.
     */
    NAME("name"),
    PHONE("phone"),
    RELATIONSHIP("relationship"),
}
