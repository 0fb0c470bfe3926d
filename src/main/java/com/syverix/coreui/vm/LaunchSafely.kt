package com.syverix.coreui.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchInScope
import timber.log.Timber

/** Starts [block] in the view model's scope, on [context]; an exception it lets out is logged instead of crashing the app. */
fun ViewModel.launchSafely(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
): Job = viewModelScope.launchInScope(context + CoroutineExceptionHandler { _, e -> Timber.e(e) }, block = block)
