package com.syverix.coredomain.exceptions

/**
 * Base for domain errors; the alert defaults to the empty alert when none is given.
 */
open class DomainException(
    val alert: Alert = Alert.emptyAlert,
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause) {

    /** Ending the shift failed while its invoice was submitted. */
    class InvoiceSubmitEndShiftFailed(errorMessage: Exception) : DomainException(message = errorMessage.message, cause = errorMessage)
}
