package com.syverix.coredomain.repository

import com.syverix.coredomain.model.profile.Account

interface AccountRepository {
    /**
     * The signed-in user's account, from the cache when it holds one, otherwise from the backend.
     */
    suspend fun getAccount(): Account
}
