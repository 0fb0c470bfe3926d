/*
 * Saves a new mobile number for the signed-in user and then reloads the account so that readers of
 * it see the number. The user id comes from the stored account, and the empty success body is
 * discarded. A refusal is passed to toPhoneNumberException, which
 * ProfileNotificationsRepositoryImpl also uses when it sends confirmation codes.
 */
package com.syverix.profile.data.repository

import com.syverix.coredata.ApiErrorException
import com.syverix.coredata.mapOrThrow
import com.syverix.coredata.repository.account.AccountRefresher
import com.syverix.coredata.toDomainException
import com.syverix.coredomain.exceptions.ValidationException
import com.syverix.coredomain.repository.AccountRepository
import com.syverix.profile.data.api.ProfileApi
import com.syverix.profile.data.model.profile.UpdatePhoneNumberRequestDto
import com.syverix.profile.domain.exception.InvalidPhoneNumberException
import com.syverix.profile.domain.exception.UpdatePhoneNumberException
import com.syverix.profile.domain.repository.PhoneNumberRepository

internal class PhoneNumberRepositoryImpl(
    private val profileApi: ProfileApi,
    private val accountRepository: AccountRepository,
    private val accountRefresher: AccountRefresher,
) : PhoneNumberRepository {

    override suspend fun updatePhoneNumber(phoneNumber: String) {
        profileApi.updatePhoneNumber(
            accountRepository.getAccount().id,
            UpdatePhoneNumberRequestDto(phoneNumber),
        ).mapOrThrow({ }, ::toPhoneNumberException)
        // Reached only when the request succeeded, since a refusal is thrown above; a refused
        // number therefore leaves the cached account as it was.
        accountRefresher.refreshAccount()
    }
}

/**
 * A refused phone number: field errors stay a ValidationException, an unprocessable number is
 * [InvalidPhoneNumberException], any other refusal [UpdatePhoneNumberException].
 */
internal fun toPhoneNumberException(apiErrorException: ApiErrorException): Throwable =
    when (apiErrorException) {
        is ApiErrorException.UnprocessableEntityException -> InvalidPhoneNumberException
        else -> apiErrorException.toDomainException() as? ValidationException ?: UpdatePhoneNumberException
    }
