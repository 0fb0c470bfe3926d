/*
 * Forces a fresh account load by emptying the account cache and the DTO cache, then asking the
 * repository for the account.
 */
package com.syverix.coredata.repository.account

import com.syverix.coredomain.model.profile.Account
import com.syverix.coredomain.repository.AccountRepository

class AccountRefresher(
    private val accountRepository: AccountRepository,
    private val accountCache: AccountCache,
    private val accountDtoCache: AccountDtoCache
) {
    suspend fun refreshAccount(): Account {
        accountCache.clear()
        // Emitting null tells AccountDtoCache observers that the cached result is gone. Both
        // clears finish before the fetch starts.
        accountDtoCache.emitAccountDtoResult(null)
        return accountRepository.getAccount()
    }
}
