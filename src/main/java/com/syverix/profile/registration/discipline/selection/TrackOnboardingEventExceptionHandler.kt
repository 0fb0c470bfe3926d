package com.syverix.profile.registration.discipline.selection

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

/**
 * Keeps an analytics failure from reaching the UI or cancelling other work in the scope.
 */
class TrackOnboardingEventExceptionHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        /*
         * A failure while tracking the Onboarding analytics event
         * is only logged; no event is sent to the UI
         * */
        Timber.w(exception)
    }
}
