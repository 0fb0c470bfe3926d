/*
 * Acts as a coroutine exception handler for the sign-up coroutine. Any uncaught failure there,
 * whether from validation or not, is wrapped in OnSignUpError and passed to the view model's
 * sendEvent, which reduce turns into field errors or a general error.
 */
package com.syverix.profile.registration.createaccount

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SignUpExceptionHandler(
    private val model: CreateAccountViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        model.sendEvent(
            CreateAccountViewModel.InternalEvent.OnSignUpError(
                reason = exception
            )
        )
    }

}
