package com.syverix.analytics.model

/**
 * What analytics knows about the signed-in user. The opt-ins and the specialty abbreviation are
 * null when the account doesn't say.
 */
data class UserAnalyticsProperties(
    val id: String,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val role: String?,
    val isVerified: Boolean,
    val isActive: Boolean,
    val specialty: String?,
    val homeZipCode: String?,
    val homeStateCode: String?,
    val specialtyAbbreviation: String? = null,
    val pushOptIn: Boolean? = null,
    val smsOptIn: Boolean? = null,
)
