/*
 * Domain error that carries a validation message and keeps the default empty alert.
 */
package com.syverix.coredomain.exceptions

data class SsnAlreadyTakenException(
    val validationMessage: String?,
) : DomainException()
