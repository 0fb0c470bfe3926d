package com.syverix.coredata.repository.account

import com.syverix.coredomain.model.profile.Account
import com.syverix.coredomain.repository.AccountObservable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

/**
 * Holds the account last loaded from the backend; null until one is loaded or after [clear].
 * [observe] hands on an account only when it differs from the last one handed on, so a clear and
 * save of the same account (a refresh) is not seen as a change.
 */
class AccountCache : AccountObservable {
    /**
     * StateFlow keeps only the latest value, so a slow observer may skip intermediate accounts.
     */
    private val accountFlow = MutableStateFlow<Account?>(null)

    val account: Account?
        get() = accountFlow.value

    fun save(account: Account) {
        accountFlow.value = account
    }

    fun clear() {
        accountFlow.value = null
    }

    /**
     * filterNotNull hides clears from observers. Equality is by equals, so saving an equal account
     * again emits nothing.
     */
    override fun observe(): Flow<Account> = accountFlow.filterNotNull().distinctUntilChanged()
}
