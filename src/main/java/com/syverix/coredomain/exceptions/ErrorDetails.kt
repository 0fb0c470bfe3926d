package com.syverix.coredomain.exceptions

/** The title and message shown for a domain error. */
data class ErrorDetails(val title: String, val message: String)

/** The alert's texts; an error without alert text shows its own message. */
val DomainException.errorDetails: ErrorDetails
    get() = ErrorDetails(alert.headline, alert.message.ifEmpty { message.orEmpty() })
