package com.syverix.profile.domain.repository

/**
 * Both exceptions are objects, so callers can match them by identity.
 */
interface PhoneNumberRepository {
    /**
     * Saves [phoneNumber] as the user's mobile number; throws InvalidPhoneNumberException when the
     * backend does not take it as a phone number, UpdatePhoneNumberException on other refusals.
     */
    suspend fun updatePhoneNumber(phoneNumber: String)
}
