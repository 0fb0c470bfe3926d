package com.syverix.coredata.repository.account

import com.syverix.coredata.model.account.AccountDto

/**
 * Registers the signed-in user with the Iterable messaging service, and removes the registration
 * on sign-out.
 */
interface IterableUserRegistration {
    /**
     * Takes the raw DTO, not the mapped Account.
     */
    fun registerUser(account: AccountDto)
    fun unregister()
}
