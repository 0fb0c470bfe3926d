/*
 * Errors the sign-up view model raises for itself, carrying the failing Throwable.
 */
package com.syverix.profile.registration.signup

internal sealed class InternalEvent : SignUpContract.Event.Internal() {
    data class OnSignUpError(
        val reason: Throwable,
    ) : InternalEvent()
}
