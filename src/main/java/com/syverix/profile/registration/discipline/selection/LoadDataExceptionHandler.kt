/*
 * Reports any uncaught failure of a coroutine carrying this handler to the view model as a
 * data-load error event, with the exception attached.
 */
package com.syverix.profile.registration.discipline.selection

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LoadDataExceptionHandler(
    private val model: DisciplineSelectionViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.sendEvent(DisciplineSelectionViewModel.InternalEvent.OnDataLoadError(exception))
    }
}
