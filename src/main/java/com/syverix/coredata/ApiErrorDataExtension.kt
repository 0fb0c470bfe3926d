package com.syverix.coredata

import com.syverix.coredomain.exceptions.Alert
import com.syverix.coredomain.exceptions.DomainException
import com.syverix.coredomain.exceptions.ValidationException
import com.syverix.networking.common.ApiErrorData

/**
 * Gives `Alert.emptyAlert` when the receiver is null, it has no alert, or both headline and
 * message are null. If only one is present, the other becomes an empty string, e.g. headline "X"
 * with message null gives `Alert("X", "")`.
 */
fun ApiErrorData?.toAlert(): Alert = this
    ?.alert
    ?.takeIf { it.headline != null || it.message != null }
    ?.let { Alert(it.headline.orEmpty(), it.message.orEmpty()) }
    ?: Alert.emptyAlert

/**
 * The message falls back from the top-level message, to the alert message, to an empty string.
 * Each `validationErrors` entry becomes one `Field` built from its key and value.
 */
fun ApiErrorData.toValidationException() = ValidationException(
    validationMessage = message ?: alert?.message.orEmpty(),
    fields = validationErrors.map { ValidationException.Field(it.key, it.value) },
)

/**
 * Matches `exceptionType` exactly against server class names; each doubled backslash in the source
 * is a single backslash in the string. A null or unlisted type falls to `Unknown`, and every
 * branch keeps the same data.
 */
fun ApiErrorData.toApiErrorException(): ApiErrorException = when (exceptionType) {
    "App\\Exceptions\\UserShiftAssignmentCancellationShiftAlreadyStartedException" -> ApiErrorException.ShiftAlreadyStarted(this)
    "App\\Exceptions\\UserShiftAssignmentCancellationHourException" -> ApiErrorException.ShiftCancellationHour(this)
    "App\\Exceptions\\ProviderRateBelowShiftMinRateException" -> ApiErrorException.RateBelowMinimum(this)
    "App\\Exceptions\\ShiftHasAlreadyBeenRequested" -> ApiErrorException.ShiftAlreadyRequested(this)
    "App\\Exceptions\\ShiftIsNoLongerAvailable" -> ApiErrorException.ShiftNoLongerAvailable(this)
    "App\\Exceptions\\ProviderRateExceedsShiftMaxRateException" -> ApiErrorException.RateExceedsMaximum(this)
    "App\\Exceptions\\UserShiftAssignmentNotFoundException" -> ApiErrorException.ShiftAssignmentNotFound(this)
    "App\\Exceptions\\ProviderExceededShiftRequestAttemptsException" -> ApiErrorException.ShiftRequestAttemptsExceeded(this)
    "App\\Exceptions\\InvalidUserValidationCodeException" -> ApiErrorException.InvalidUserValidationCode(this)
    "App\\Exceptions\\UnsupportedRegionException" -> ApiErrorException.UnsupportedRegionException(this)
    "App\\Exceptions\\SSNExistsException" -> ApiErrorException.SSNExists(this)
    "Shft\\Onboarding\\Domain\\Discipline\\Exceptions\\DisciplineNotSupportedInRegionException" -> ApiErrorException.DisciplineNotSupportedInRegionException(this)
    "App\\Modules\\ShiftDispatch\\Exceptions\\ShiftDispatchClaimException" -> ApiErrorException.ShiftDispatchClaimException(this)
    "App\\Modules\\ShiftDispatch\\Exceptions\\ShiftDispatchExpiredException" -> ApiErrorException.ShiftDispatchExpiredException(this)
    "App\\Modules\\ShiftDispatch\\Exceptions\\ShiftDispatchAlreadyClaimedException" -> ApiErrorException.ShiftDispatchAlreadyClaimedException(this)
    "App\\Modules\\ShiftDispatch\\Exceptions\\ShiftDispatchDecliningException" -> ApiErrorException.ShiftDispatchDecliningException(this)
    "App\\Exceptions\\NoSpecialCharactersAllowedException" -> ApiErrorException.NoSpecialCharactersAllowed(this)
    "App\\Exceptions\\ThrottleLoginException" -> ApiErrorException.ThrottleLoginException(this)
    "App\\Exceptions\\DigitalInvoiceAlreadyExistsException" -> ApiErrorException.DigitalInvoiceAlreadyExistsException(this)
    "App\\Exceptions\\FacilityRequiresAdditionalCredentialsToRequestShiftException" -> ApiErrorException.FacilityRequiresAdditionalCredentials(this)
    "App\\Exceptions\\UnprocessableEntityException" -> ApiErrorException.UnprocessableEntityException(this)
    else -> ApiErrorException.Unknown(this)
}

/**
 * Maps a wrapped API error to the domain error shown or handled by callers.
 */
fun ApiErrorException.toDomainException(): DomainException = when (val data = apiErrorData) {
    // With no payload, only the cause is kept, so the exception carries no alert.
    null -> DomainException(cause = this)
    else -> when {
        // Takes the validation route only when the payload has no alert and at least one field
        // error. Every other case uses `toAlert`, which may yield the empty alert.
        data.alert == null && data.validationErrors.isNotEmpty() -> data.toValidationException()
        else -> DomainException(data.toAlert(), cause = this)
    }
}
