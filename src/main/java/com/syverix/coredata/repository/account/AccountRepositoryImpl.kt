/*
 * Every path that yields an account ends in cache(): a read served from AccountCache or the API,
 * and both account-creation variants, which also store the returned auth token first.
 */
package com.syverix.coredata.repository.account

import com.syverix.coredata.Result
import com.syverix.coredata.data.networking.api.account.AccountApi
import com.syverix.coredata.data.networking.api.account.request.CreateAccountRequest
import com.syverix.coredata.data.networking.api.account.request.CreateAccountWithDisciplineRequest
import com.syverix.coredata.data.networking.api.account.response.AccountResponse
import com.syverix.coredata.getOrThrow
import com.syverix.coredata.model.account.mapper.AccountMapper
import com.syverix.coredomain.model.profile.Account
import com.syverix.coredomain.repository.AccountRepository
import com.syverix.foundation.types.Secret
import com.syverix.networking.auth.store.UserCredentialStore

/**
 * Serves the account from [AccountCache]; on a miss it loads it through [AccountApi], fills both
 * caches and registers the user with the SDKs ([ExternalUserRegistration]). A failed load throws
 * the response's exception and leaves the caches empty.
 */
class AccountRepositoryImpl internal constructor(
    private val accountApi: AccountApi,
    private val accountMapper: AccountMapper,
    private val accountCache: AccountCache,
    private val accountDtoCache: AccountDtoCache,
    private val userCredentialStore: UserCredentialStore,
    private val externalUserRegistration: ExternalUserRegistration,
) : AccountRepository {

    override suspend fun getAccount(): Account {
        // A cached account is returned with no network call. The API is reached only before the
        // first save or after AccountCache.clear.
        accountCache.account?.let { return it }
        return cache(accountApi.getAccount().getOrThrow())
    }

    override suspend fun createAccount(
        firstName: String,
        lastName: String,
        email: String,
        password: Secret,
        disciplineId: Long,
        zipCode: String,
    ): Account {
        val request = CreateAccountWithDisciplineRequest(
            firstName = firstName,
            lastName = lastName,
            email = email,
            password = password.value,
            zipCode = zipCode,
            disciplineId = disciplineId,
        )
        // getOrThrow throws when the request fails, before any token is saved or anything is
        // cached.
        val response = accountApi.createAccount(request).getOrThrow()
        // The new user is signed in with the token pair the sign-up returns.
        response.auth?.let(userCredentialStore::saveAuthToken)
        return cache(response)
    }

    /**
     * Same flow as the overload above, but without discipline and zip code; CreateAccountRequest
     * takes its arguments by position.
     */
    override suspend fun createAccount(firstName: String, lastName: String, email: String, password: Secret): Account {
        val response = accountApi.createAccount(CreateAccountRequest(firstName, lastName, email, password.value)).getOrThrow()
        response.auth?.let(userCredentialStore::saveAuthToken)
        return cache(response)
    }

    private fun cache(response: AccountResponse): Account {
        // A response with no account throws IllegalStateException here, before anything is cached.
        // For the creation calls, the token has already been saved by this point.
        val accountDto = checkNotNull(response.account) { "No account in the response" }
        val account = accountMapper.toAccount(accountDto)
        // The DTO cache gets the raw DTO as a Success result, so readers of either cache see the
        // same load.
        accountDtoCache.emitAccountDtoResult(Result.Success(accountDto))
        accountCache.save(account)
        // Registration runs after both caches hold the account, so if it throws, the caller gets
        // the exception while the caches stay filled.
        externalUserRegistration.registerAccount(accountDto)
        return account
    }
}
