/*
 * Defines a closed set of exception types, one per failure the API can report, each optionally
 * holding the ApiErrorData from the response. Because the base class is sealed, a when over
 * ApiErrorException can cover every subtype without an else branch, and adding a subtype makes
 * such expressions fail to compile until they handle it.
 */
package com.syverix.coredata

import com.syverix.networking.common.ApiErrorData

// Contains exception definitions created from an API Error Code response
sealed class ApiErrorException(open val apiErrorData: ApiErrorData? = null) : Exception() {

    /**
     * Subtypes pass nothing to the base constructor, so the base parameter stays null, but the
     * override means reading apiErrorData through the base type still returns the value given
     * here; the message is null because Exception() gets no argument.
     */
    data class InvalidUserValidationCode(override val apiErrorData: ApiErrorData? = null) :
        ApiErrorException()

    data class UnsupportedRegionException(override val apiErrorData: ApiErrorData? = null) :
        ApiErrorException()

    data class DisciplineNotSupportedInRegionException(override val apiErrorData: ApiErrorData? = null) :
        ApiErrorException()

    data class ThrottleLoginException(override val apiErrorData: ApiErrorData? = null) :
        ApiErrorException()

    // Shift dispatch error codes
    data class ShiftDispatchDecliningException(override val apiErrorData: ApiErrorData? = null) :
        ApiErrorException()

    data class ShiftDispatchAlreadyClaimedException(override val apiErrorData: ApiErrorData? = null) :
        ApiErrorException()

    data class ShiftDispatchClaimException(override val apiErrorData: ApiErrorData? = null) :
        ApiErrorException()

    data class ShiftDispatchExpiredException(override val apiErrorData: ApiErrorData? = null) :
        ApiErrorException()

    /**
     * As data classes, two instances are equal and share a hash code whenever their apiErrorData
     * is equal, unlike plain exceptions, which compare by identity.
     */
    data class SSNExists(override val apiErrorData: ApiErrorData? = null) :
        ApiErrorException()

    data class NoSpecialCharactersAllowed(override val apiErrorData: ApiErrorData? = null) :
        ApiErrorException()

    data class FacilityRequiresAdditionalCredentials(override val apiErrorData: ApiErrorData? = null) :
        ApiErrorException()

    data class ShiftCancellationHour(override val apiErrorData: ApiErrorData? = null) :
        ApiErrorException()

    data class ShiftRequestAttemptsExceeded(override val apiErrorData: ApiErrorData? = null) :
        ApiErrorException()

    data class RateBelowMinimum(override val apiErrorData: ApiErrorData? = null) :
        ApiErrorException()

    data class RateExceedsMaximum(override val apiErrorData: ApiErrorData? = null) :
        ApiErrorException()

    data class DigitalInvoiceAlreadyExistsException(override val apiErrorData: ApiErrorData? = null) :
        ApiErrorException()

    data class ShiftAlreadyStarted(override val apiErrorData: ApiErrorData? = null) :
        ApiErrorException()

    data class ShiftAssignmentNotFound(override val apiErrorData: ApiErrorData? = null) :
        ApiErrorException()

    data class UnprocessableEntityException(override val apiErrorData: ApiErrorData? = null) :
        ApiErrorException()

    data class Unknown(override val apiErrorData: ApiErrorData? = null) :
        ApiErrorException()

    data class ShiftAlreadyRequested(override val apiErrorData: ApiErrorData? = null) :
        ApiErrorException()

    /**
     * The generated toString prints the type name with the payload, for example
     * ShiftNoLongerAvailable(apiErrorData=null) when built with no argument.
     */
    data class ShiftNoLongerAvailable(override val apiErrorData: ApiErrorData? = null) :
        ApiErrorException()
}
