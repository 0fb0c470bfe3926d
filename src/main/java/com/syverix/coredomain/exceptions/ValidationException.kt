/*
 * Validation error whose alert headline is the validation message and whose alert body lists every
 * field's messages, one per line. Fields can be looked up by exact name or by substring.
 * removeFields returns a filtered copy and leaves this instance unchanged.
 */
package com.syverix.coredomain.exceptions

data class ValidationException(
    val validationMessage: String? = null,
    val fields: List<Field> = emptyList(),
) : DomainException(
    alert =
        Alert(
            headline = validationMessage ?: "",
            message = fields.joinToString("\n") { field -> field.messages.joinToString("\n") },
        ),
    message = validationMessage,
) {
    // Adds the validation_data field's messages after a blank line; when that field is absent or
    // blank, only validationMessage is returned.
    val fullMessage: String?
        get() =
            findMessages("validation_data").let { fieldMessage ->
                if (fieldMessage.isNullOrBlank()) {
                    this.validationMessage
                } else {
                    "${this.validationMessage}\n\n$fieldMessage"
                }
            }

    data class Field(
        val name: String,
        val messages: List<String>,
    )

    fun findMessages(
        key: String,
        contains: Boolean = false,
    ): String? {
        return fields.find { if (contains) it.name.contains(key) else it.name == key }?.messages?.joinToString("\n")
    }

    fun removeFields(
        key: String,
        contains: Boolean = false,
    ): ValidationException =
        this.copy(fields = fields.filter { if (contains) !it.name.contains(key) else it.name != key })
}
