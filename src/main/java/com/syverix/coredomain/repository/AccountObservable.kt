package com.syverix.coredomain.repository

import com.syverix.coredomain.model.profile.Account
import kotlinx.coroutines.flow.Flow

/**
 * observe() emits nothing until an account is loaded; no empty value is emitted.
 */
interface AccountObservable {
    /**
     * Emits the current account, if one is loaded, and every account loaded after it.
     */
    fun observe(): Flow<Account>
}
