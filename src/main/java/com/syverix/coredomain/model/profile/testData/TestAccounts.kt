package com.syverix.coredomain.model.profile.testData

import com.syverix.coredomain.model.profile.Account
import com.syverix.coredomain.model.profile.ProviderAccount

/** A filled-in provider account for previews. */
fun createTestAccount(): Account = ProviderAccount(
    id = 1,
    email = "jane.doe@example.com",
    firstName = "Jane",
    lastName = "Doe",
    mobileNumber = "5551234567",
)
