package com.syverix.coredata.repository.account

import com.syverix.coredata.Result
import com.syverix.coredata.model.account.AccountDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A cache layer for the account DTO. Emitting null clears the cached [AccountDto] result.
 */
class AccountDtoCache {
    /**
     * Starts at null, meaning no account result has been cached yet.
     */
    private val _observableAccountDto = MutableStateFlow<Result<AccountDto>?>(null)
    val observableAccountDtoResult: StateFlow<Result<AccountDto>?> = _observableAccountDto.asStateFlow()

    /**
     * Passing null clears the cache, and collectors of the state flow see the change.
     */
    fun emitAccountDtoResult(accountDtoResult: Result<AccountDto>?) {
        _observableAccountDto.value = accountDtoResult
    }
}
