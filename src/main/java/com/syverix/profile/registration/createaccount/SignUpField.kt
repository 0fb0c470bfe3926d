package com.syverix.profile.registration.createaccount

/** The sign-up form's fields; [key] is the field name the backend reports validation errors under. */
enum class SignUpField(val key: String) {
    /**
     * The keys must match the backend's error field names exactly, or the errors are not matched
     * to fields.
     */
    FIRST_NAME("first_name"),
    LAST_NAME("last_name"),
    EMAIL("email"),
    PASSWORD("password"),
}
