package com.syverix.profile.domain.exception

/**
 * The backend does not take the number given as a phone number.
 */
object InvalidPhoneNumberException : Exception("Invalid phone number") {
    /**
     * Keeps the object a single instance after Java deserialization, so identity checks against it
     * still hold.
     */
    private fun readResolve(): Any = InvalidPhoneNumberException
}

/**
 * The backend refused to change the phone number for another reason.
 */
object UpdatePhoneNumberException : Exception("The phone number could not be updated") {
    private fun readResolve(): Any = UpdatePhoneNumberException
}
