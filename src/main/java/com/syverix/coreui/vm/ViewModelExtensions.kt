package com.syverix.coreui.vm

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchInScope

/** Starts [block] in the view model's scope, on [context]. */
fun ViewModel.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
): Job = viewModelScope.launchInScope(context, block = block)

/**
 * A fragment's view model built by an assisted factory: [factoryAndArgument] gives the factory
 * and the argument it is called with, read on first use (after injection).
 */
inline fun <reified VM : ViewModel, Arg> Fragment.parameterizedViewModel(
    noinline factoryAndArgument: () -> Pair<ViewModelAssistedFactory<VM, Arg>, Arg>,
): Lazy<VM> = viewModels {
    // The provider calls create only when its store holds no instance, so factoryAndArgument is
    // not read again while the view model lives.
    object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val (factory, argument) = factoryAndArgument()
            // The cast holds because viewModels asks for VM, the type the factory builds.
            @Suppress("UNCHECKED_CAST")
            return factory.create(argument) as T
        }
    }
}
