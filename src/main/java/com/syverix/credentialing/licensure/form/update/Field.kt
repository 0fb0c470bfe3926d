package com.syverix.credentialing.licensure.form.update

/** Form fields whose server validation messages are shown under them; [key] is the field's name in the request. */
internal enum class Field(val key: String) {
    /**
     * Each key must equal the request field the server reports errors under.
     */
    DOB("dob"),
    SSN("ssn"),
    LICENSE_NUMBER("license_number"),
}
