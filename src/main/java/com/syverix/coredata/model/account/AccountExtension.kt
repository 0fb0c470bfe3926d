/*
 * Maps an account DTO into the properties object used by analytics.
 */
package com.syverix.coredata.model.account

import com.syverix.analytics.model.UserAnalyticsProperties

/**
 * A missing user or zip yields the text "null" through `toString`. The verified and active flags
 * are false unless explicitly true.
 */
fun AccountDto.toUserAnalyticsProperties() = UserAnalyticsProperties(
    id = user?.id.toString(),
    firstName = user?.firstName,
    lastName = user?.lastName,
    email = user?.email,
    role = role?.name?.lowercase(),
    isVerified = user?.isVerified == true,
    isActive = user?.isActive == true,
    specialty = specialty?.name,
    homeZipCode = homeBase?.zipCodeInfo?.zipCode.toString(),
    homeStateCode = homeBase?.zipCodeInfo?.state?.code,
)
