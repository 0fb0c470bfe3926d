/*
 * Maps server error payloads first to ApiErrorException subclasses, chosen by the exact exception
 * class name, and then to domain exceptions. An alert in the payload gives a plain DomainException
 * carrying that alert. Validation errors without an alert give a ValidationException, and an
 * exception with no payload gives an empty alert. In each case the domain exception keeps the
 * ApiErrorException as its cause.
 */
package com.syverix.coredata

import com.syverix.coredomain.exceptions.Alert
import com.syverix.coredomain.exceptions.DomainException
import com.syverix.coredomain.exceptions.ValidationException
import com.syverix.networking.common.ApiErrorData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ApiErrorDataExtensionTest {

    @Test
    fun `server exception class names map to their ApiErrorException, anything else to Unknown`() {
        val ssn = ApiErrorData(exceptionType = "App\\Exceptions\\SSNExistsException")
        val region = ApiErrorData(exceptionType = "Shft\\Onboarding\\Domain\\Discipline\\Exceptions\\DisciplineNotSupportedInRegionException")
        // Matching is on the full name and is case-sensitive: this differs from the SSN name above
        // only in letter case, yet it falls to Unknown.
        val renamed = ApiErrorData(exceptionType = "App\\Exceptions\\SsnExistsException")

        assertEquals(ApiErrorException.SSNExists(ssn), ssn.toApiErrorException())
        assertEquals(ApiErrorException.DisciplineNotSupportedInRegionException(region), region.toApiErrorException())
        assertEquals(ApiErrorException.Unknown(renamed), renamed.toApiErrorException())
        // A payload with no exception type at all also maps to Unknown, wrapping that same empty
        // data.
        assertEquals(ApiErrorException.Unknown(ApiErrorData()), ApiErrorData().toApiErrorException())
    }

    @Test
    fun `validation errors without an alert become a ValidationException`() {
        val data = ApiErrorData(
            message = "The given data was invalid.",
            validationErrors = mapOf("phone" to listOf("The phone is invalid.", "The phone is too short.")),
        )

        val exception = data.toApiErrorException().toDomainException()

        assertTrue(exception is ValidationException)
        exception as ValidationException
        assertEquals("The given data was invalid.", exception.validationMessage)
        assertEquals(listOf(ValidationException.Field("phone", listOf("The phone is invalid.", "The phone is too short."))), exception.fields)
        // The alert's headline is the top-level message, and its body joins every message of the
        // field with a newline. The two "phone" messages therefore become "The phone is
        // invalid.\nThe phone is too short.".
        assertEquals(Alert("The given data was invalid.", "The phone is invalid.\nThe phone is too short."), exception.alert)
    }

    @Test
    fun `an alert wins over validation errors`() {
        val data = ApiErrorData(
            alert = ApiErrorData.Alert(headline = "Not allowed", message = null),
            validationErrors = mapOf("zip" to listOf("Unsupported")),
        )

        val apiErrorException = data.toApiErrorException()
        val exception = apiErrorException.toDomainException()

        // The exact class is compared rather than an is-check, so a ValidationException, itself a
        // DomainException, would fail here. This proves the alert took precedence over the
        // validation errors.
        assertEquals(DomainException::class.java, exception.javaClass)
        // A null alert message becomes the empty string in the domain Alert.
        assertEquals(Alert("Not allowed", ""), exception.alert)
        assertSame(apiErrorException, exception.cause)
    }

    @Test
    fun `without error data the domain exception only wraps the cause`() {
        // Built without any ApiErrorData, so there is nothing to turn into an alert.
        val apiErrorException = ApiErrorException.ThrottleLoginException()

        val exception = apiErrorException.toDomainException()

        assertEquals(Alert.emptyAlert, exception.alert)
        assertSame(apiErrorException, exception.cause)
    }

    @Test
    fun `the validation message falls back to the alert message, then to empty`() {
        val withAlert = ApiErrorData(alert = ApiErrorData.Alert(headline = null, message = "Check the form"))

        // With no top-level message, the validation message comes from the alert's message. With
        // neither, it is "".
        assertEquals("Check the form", withAlert.toValidationException().validationMessage)
        assertEquals("", ApiErrorData().toValidationException().validationMessage)
        // An ApiErrorData.Alert built with its default arguments turns into Alert.emptyAlert.
        assertEquals(Alert.emptyAlert, ApiErrorData(alert = ApiErrorData.Alert()).toAlert())
    }
}
