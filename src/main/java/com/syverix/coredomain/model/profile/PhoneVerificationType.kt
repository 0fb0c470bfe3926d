package com.syverix.coredomain.model.profile

/**
 * How the phone verification code reaches the user.
 */
enum class PhoneVerificationType {
    SMS,
    CALL,
}
