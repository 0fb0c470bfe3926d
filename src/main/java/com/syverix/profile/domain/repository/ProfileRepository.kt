package com.syverix.profile.domain.repository

import com.syverix.coredomain.model.profile.MailingAddress
import java.time.LocalDate

/**
 * Changes to the signed-in user's own profile. Each call saves on the backend and throws when the
 * backend refuses (a ValidationException for invalid values).
 */
interface ProfileRepository {
    suspend fun updateEmail(email: String)

    suspend fun updateMailingAddress(mailingAddress: MailingAddress)

    /**
     * In ProfileRepositoryImpl, an SSN held by another account throws SsnAlreadyTakenException
     * instead of the usual domain exception.
     */
    suspend fun updateLicensureData(dateOfBirth: LocalDate, ssn: String)

    suspend fun saveHomeBase(zipCode: String)

    /** The backend e-mails the user a link to change the password. */
    suspend fun requestPasswordChange()
}
