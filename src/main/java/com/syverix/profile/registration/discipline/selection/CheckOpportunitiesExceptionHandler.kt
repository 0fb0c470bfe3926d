/*
 * Maps an uncaught coroutine failure to a view-model event, giving the two region-support
 * exceptions their own events and reporting any other throwable as a general submit error.
 */
package com.syverix.profile.registration.discipline.selection

import com.syverix.profile.domain.exception.discipline.DisciplineNotSupportedInRegionException
import com.syverix.profile.domain.exception.discipline.ZipcodeRegionNotSupportedException
import com.syverix.profile.registration.discipline.selection.DisciplineSelectionViewModel.InternalEvent
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Keyed as CoroutineExceptionHandler, so it replaces any other handler in the same context.
 */
internal class CheckOpportunitiesExceptionHandler(
    private val model: DisciplineSelectionViewModel,
) : AbstractCoroutineContextElement(
    CoroutineExceptionHandler,
),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Only the general-error event carries the exception; the two region events carry none.
        model.sendEvent(
            when (exception) {
                is ZipcodeRegionNotSupportedException -> InternalEvent.OnZipCodeNotSupported

                is DisciplineNotSupportedInRegionException ->
                    DisciplineSelectionViewModel.InternalEvent.OnDisciplineNotSupportedInRegion

                else -> InternalEvent.OnGeneralSubmitError(exception)
            },
        )
    }
}
