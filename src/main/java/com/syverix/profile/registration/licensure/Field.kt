package com.syverix.profile.registration.licensure

/** The licensure form's fields, by the key the backend reports their errors under. */
enum class Field(private val key: String) {
    /**
     * The keys must match the backend's error field names. The key is read only through
     * fieldName().
     */
    DOB("date_of_birth"),
    SSN("ssn");

    fun fieldName(): String = key
}
