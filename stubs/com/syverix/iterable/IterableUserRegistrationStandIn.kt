// STAND-IN for the Iterable messaging SDK's user registration (its service can't be reached here).
// It implements the app's IterableUserRegistration by keeping, in memory, the user it was last
// handed, so a test can read who is registered. Nothing leaves the process.
package com.syverix.iterable

import com.syverix.coredata.model.account.AccountDto
import com.syverix.coredata.repository.account.IterableUserRegistration

object IterableUserRegistrationStandIn : IterableUserRegistration {

    /** The registered user's email (Iterable's user key), or null when nobody is registered. */
    @Volatile
    var registeredEmail: String? = null
        private set

    override fun registerUser(account: AccountDto) {
        registeredEmail = account.user?.email
    }

    override fun unregister() {
        registeredEmail = null
    }
}
