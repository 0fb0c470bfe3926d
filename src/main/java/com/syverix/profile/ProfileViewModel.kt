package com.syverix.profile

import com.syverix.coredomain.model.profile.Account

/**
 * Currently the only incompleteness check is the account details one.
 */
private fun Account.isIncomplete(): Boolean = lacksAccountDetails()

/**
 * A missing mobile number alone makes the account lacking.
 */
private fun Account.lacksAccountDetails(): Boolean =
    mobileNumber == null || !isProfileSetUpComplete
