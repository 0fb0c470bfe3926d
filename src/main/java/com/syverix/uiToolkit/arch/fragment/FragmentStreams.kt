/*
 * Binds LiveData and Flow streams either to a fragment's view lifecycle or to the composition that
 * reads them. The two Fragment extensions read viewLifecycleOwner, so they must be called while
 * the fragment has a view. The two composable extensions expose a stream as Compose State, which
 * stops updating when the lifecycle or the composition ends.
 */
package com.syverix.uiToolkit.arch.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

// Shared by the fragment base classes of this package.

internal fun <T> Fragment.observeWhileViewExists(liveData: LiveData<T>, observer: (T) -> Unit) {
    liveData.observe(viewLifecycleOwner) { observer(it) }
}

internal fun <T> Fragment.collectWhileStarted(flow: Flow<T>, collector: suspend (T) -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        // repeatOnLifecycle cancels the inner block at STOPPED and runs it again at the next
        // STARTED. The outer launch ends when the view lifecycle is destroyed.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { collector(it) }
        }
    }
}

@Composable
internal fun <T> StateFlow<T>.collectLifecycleState(): State<T> = collectAsStateWithLifecycle()

@Composable
internal fun <T> LiveData<T>.observeLifecycleState(): State<T?> {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The state is seeded from the current value, which is null until the LiveData has been set.
    // That is why the returned State is nullable.
    val state = remember(this) { mutableStateOf(value) }
    DisposableEffect(this, lifecycleOwner) {
        val observer = Observer<T> { state.value = it }
        observe(lifecycleOwner, observer)
        // The observer is removed when the composition leaves, or when the LiveData or the
        // lifecycle owner changes. This stops an old observer from writing into the state after
        // the effect restarts.
        onDispose { removeObserver(observer) }
    }
    return state
}
