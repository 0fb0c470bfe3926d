/*
 * Hosts a Compose screen in a fragment. onCreateView returns the view built by createComposeView,
 * which runs CreateContent inside AppTheme, and onResume calls trackScreenView each time the
 * fragment resumes. The observe and collectFlow helpers hand their streams to the package's shared
 * functions, which bind them to viewLifecycleOwner, so they can only be called while the fragment
 * has a view. collectState and observeAsState are composables that turn streams into Compose State
 * from inside CreateContent.
 */
package com.syverix.uiToolkit.arch.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.syverix.uiToolkit.extensions.createComposeView
import com.syverix.uiToolkit.theme.AppTheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * A screen whose view is a ComposeView running [CreateContent] inside [AppTheme], with helpers
 * to observe view-model streams for the lifetime of the fragment's view.
 */
abstract class ComponentFragment : Fragment(), ComposeComponent {

    @Composable
    abstract fun CreateContent()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createComposeView {
        AppTheme {
            CreateContent()
        }
    }

    /**
     * trackScreenView runs after super.onResume, so the fragment is already resumed when it fires.
     * Returning to this screen fires it again.
     */
    override fun onResume() {
        super.onResume()
        trackScreenView()
    }

    /** Called each time the screen is shown; screens that report views to analytics override it. */
    open fun trackScreenView() = Unit

    /**
     * Each call adds a new observer bound to the current view. Calling it twice for the same view
     * delivers every value twice.
     */
    fun <T> observe(liveData: LiveData<T>, observer: (T) -> Unit) =
        observeWhileViewExists(liveData, observer)

    /**
     * The JvmName is needed because this extension and the two-argument observe would otherwise
     * compile to the same JVM signature, taking a LiveData and a function.
     */
    @JvmName("observeLiveData")
    fun <T> LiveData<T>.observe(observer: (T) -> Unit) = observeWhileViewExists(this, observer)

    /**
     * The flow is collected afresh each time the view lifecycle reaches STARTED, and collection is
     * cancelled at STOPPED, so a cold flow restarts from its beginning after every stop.
     */
    fun <T> collectFlow(flow: Flow<T>, collector: suspend (T) -> Unit) =
        collectWhileStarted(flow, collector)

    @JvmName("collectFlowExtension")
    fun <T> Flow<T>.collectFlow(collector: suspend (T) -> Unit) = collectWhileStarted(this, collector)

    @Composable
    fun <T> collectState(flow: StateFlow<T>): State<T> = flow.collectLifecycleState()

    @Composable
    @JvmName("collectStateExtension")
    fun <T> StateFlow<T>.collectState(): State<T> = collectLifecycleState()

    @Composable
    fun <T> observeAsState(liveData: LiveData<T>): State<T?> = liveData.observeLifecycleState()

    @Composable
    @JvmName("observeAsStateExtension")
    fun <T> LiveData<T>.observeAsState(): State<T?> = observeLifecycleState()

    /**
     * findNavController throws when the fragment is not hosted in a navigation graph.
     */
    fun navigate(directions: NavDirections) = findNavController().navigate(directions)
}
