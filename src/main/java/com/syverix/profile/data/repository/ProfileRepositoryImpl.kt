/*
 * Each update follows the same path: resolve the user id, send one ProfileApi request, and reload
 * the account once it succeeds. requestPasswordChange is the one call that does not reload the
 * account. updateLicensureData is the one call with its own error mapping.
 */
package com.syverix.profile.data.repository

import com.syverix.coredata.ApiErrorException
import com.syverix.coredata.getOrThrow
import com.syverix.coredata.mapOrThrow
import com.syverix.coredata.toDomainException
import com.syverix.coredomain.exceptions.SsnAlreadyTakenException
import com.syverix.coredata.repository.account.AccountRefresher
import com.syverix.coredomain.model.profile.MailingAddress
import com.syverix.coredomain.repository.AccountRepository
import com.syverix.profile.data.api.ProfileApi
import com.syverix.profile.data.model.profile.SaveHomeBaseRequestDto
import com.syverix.profile.data.model.profile.UpdateEmailRequestDto
import com.syverix.profile.data.model.profile.UpdateLicensureDataRequestDto
import com.syverix.profile.data.model.profile.UpdateMailingAddressRequestDto
import com.syverix.profile.domain.repository.ProfileRepository
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Saves profile changes for the signed-in user. A refused change throws the response's exception
 * (a ValidationException for invalid values); a saved one reloads the account, so every screen
 * reading it sees the change.
 */
internal class ProfileRepositoryImpl(
    private val profileApi: ProfileApi,
    private val accountRepository: AccountRepository,
    private val accountRefresher: AccountRefresher,
) : ProfileRepository {

    override suspend fun updateEmail(email: String) {
        // The account is reloaded only after this returns without throwing.
        profileApi.updateEmail(userId(), UpdateEmailRequestDto(email)).getOrThrow()
        accountRefresher.refreshAccount()
    }

    override suspend fun updateMailingAddress(mailingAddress: MailingAddress) {
        // A mailing address with no state sends a null stateId.
        profileApi.updateMailingAddress(
            userId(),
            UpdateMailingAddressRequestDto(
                street = mailingAddress.street,
                city = mailingAddress.city,
                stateId = mailingAddress.state?.id,
                zipCode = mailingAddress.zipCode,
            ),
        ).getOrThrow()
        accountRefresher.refreshAccount()
    }

    override suspend fun updateLicensureData(dateOfBirth: LocalDate, ssn: String) {
        // The date is formatted as ISO_LOCAL_DATE; for example, 7 March 1990 is sent as
        // "1990-03-07".
        profileApi.updateLicensureData(
            userId(),
            UpdateLicensureDataRequestDto(
                dateOfBirth = dateOfBirth.format(DateTimeFormatter.ISO_LOCAL_DATE),
                ssn = ssn,
            ),
        ).mapOrThrow({ }) {
            // An SSN registered to another account is its own refusal (the screen offers help).
            if (it is ApiErrorException.SSNExists) SsnAlreadyTakenException(it.apiErrorData?.message) else it.toDomainException()
        }
        // Skipped whenever the mapper above produced an exception, so a refused SSN leaves the
        // cached account unchanged.
        accountRefresher.refreshAccount()
    }

    override suspend fun saveHomeBase(zipCode: String) {
        // UpdateHomeBaseUseCase may also reload the user's states after this, but only when this
        // save succeeds.
        profileApi.saveHomeBase(userId(), SaveHomeBaseRequestDto(zipCode)).getOrThrow()
        accountRefresher.refreshAccount()
    }

    override suspend fun requestPasswordChange() {
        // No account reload follows, because the request itself changes nothing that this code
        // stores.
        profileApi.requestPasswordChange(userId()).getOrThrow()
    }

    /**
     * Read from the stored account before each request, so every call targets the account that is
     * current at that moment.
     */
    private suspend fun userId(): Long = accountRepository.getAccount().id
}
