package com.syverix.analytics

/**
 * The names user properties are stored under in analytics and experimentation.
 */
enum class UserPropertyKey(val value: String) {
    /**
     * These values are the stored property names. Firebase skips FirstName, LastName and Email.
     */
    PushOptIn("push_opt_in"),
    SmsOptIn("sms_opt_in"),
    HomeBaseZip("home_base_zip"),
    HomeBaseState("home_base_state"),
    SpecialtyAbbreviation("specialty_abbreviation"),
    FirstName("first_name"),
    LastName("last_name"),
    Email("email"),
    Role("role"),
    IsVerified("is_verified"),
    IsActive("is_active"),
    Specialty("specialty"),
}
