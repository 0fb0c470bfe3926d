/*
 * Shows Compose content under AppTheme in a dialog fragment whose window fills the screen.
 * onCreateDialog applies isHideable to cancellation, onStart sizes the window on every start, and
 * onResume calls onSheetResumed. The stream helpers go through the same lifecycle-bound functions
 * as ComponentFragment, so observe and collectFlow require the view to exist.
 */
package com.syverix.uiToolkit.arch.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.syverix.uiToolkit.extensions.createComposeView
import com.syverix.uiToolkit.theme.AppTheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * A sheet that covers the whole screen, its content given by [CreateContent] inside [AppTheme].
 * While [isHideable] is false, back and outside touches do not close it; it closes only through
 * its own controls.
 */
abstract class FullScreenBottomSheetDialogFragment : DialogFragment(), ComposeComponent {

    /**
     * This value is read only in onCreateDialog. A change made later takes effect only on a dialog
     * created afterwards.
     */
    open val isHideable: Boolean = true

    @Composable
    abstract fun CreateContent()

    /** Called each time the sheet is shown again; sheets that report views override it. */
    open fun onSheetResumed() = Unit

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also { dialog ->
            isCancelable = isHideable
            dialog.setCanceledOnTouchOutside(isHideable)
        }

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
     * super.onStart shows the dialog, so its window exists when the size is set here, and the size
     * is applied again on each start.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
        )
    }

    /**
     * onSheetResumed runs after super.onResume, each time the sheet becomes resumed again.
     */
    override fun onResume() {
        super.onResume()
        onSheetResumed()
    }

    /**
     * Each call adds a new observer for the current view. Calling it twice for one view delivers
     * every value twice.
     */
    fun <T> observe(liveData: LiveData<T>, observer: (T) -> Unit) =
        observeWhileViewExists(liveData, observer)

    /**
     * The JvmName keeps this extension's JVM signature apart from the two-argument observe, since
     * both take a LiveData and a function.
     */
    @JvmName("observeLiveData")
    fun <T> LiveData<T>.observe(observer: (T) -> Unit) = observeWhileViewExists(this, observer)

    /**
     * Collection restarts each time the view lifecycle reaches STARTED and is cancelled at
     * STOPPED.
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

    /**
     * findNavController throws when the dialog is not hosted in a navigation graph.
     */
    fun navigate(directions: NavDirections) = findNavController().navigate(directions)
}
