package com.syverix.coredata.repository.account

import com.syverix.coredata.Result
import com.syverix.coredata.data.networking.api.account.AccountApi
import com.syverix.coredata.getOrThrow
import com.syverix.coredata.model.account.mapper.AccountMapper
import com.syverix.coredomain.model.profile.Account
import com.syverix.coredomain.repository.AccountRepository

/**
 * Serves the account from [AccountCache]; on a miss it loads it through [AccountApi] and fills both
 * caches. A failed load throws the response's exception and leaves the caches empty.
 */
class AccountRepositoryImpl(
    private val accountApi: AccountApi,
    private val accountMapper: AccountMapper,
    private val accountCache: AccountCache,
    private val accountDtoCache: AccountDtoCache,
) : AccountRepository {

    override suspend fun getAccount(): Account {
        accountCache.account?.let { return it }
        val accountDto = checkNotNull(accountApi.getAccount().getOrThrow().account) { "No account in the response" }
        val account = accountMapper.toAccount(accountDto)
        accountDtoCache.emitAccountDtoResult(Result.Success(accountDto))
        accountCache.save(account)
        return account
    }
}
