/*
 * Builds a View that hosts Compose content, using the ComposeComponent's context and tying
 * disposal of the composition to the view tree's lifecycle.
 */
package com.syverix.uiToolkit.extensions

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.syverix.uiToolkit.arch.fragment.ComposeComponent

fun ComposeComponent.createComposeView(content: @Composable () -> Unit): View {
    return ComposeView(context).apply {
        // The composition survives window detach and is disposed only once the view tree's
        // lifecycle owner is destroyed.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        setContent(content)
    }
}
