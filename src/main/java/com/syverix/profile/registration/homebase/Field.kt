package com.syverix.profile.registration.homebase

/** The home-base form's fields, by the key the backend reports their errors under. */
enum class Field(val fieldName: String) {
    /**
     * The key must match the backend's error field name exactly.
     */
    ZIP("zip_code"),
}
