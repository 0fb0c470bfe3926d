/*
 * Reads licence data off the main thread, maps it to artifacts grouped into alphabetical sections,
 * and exposes the result as Loading, Success or Failed state through the MVI reduce loop. Every
 * change enters through push: OnInit starts the load, and the coroutine later pushes an internal
 * event carrying the finished state. Click events leave state unchanged but fire single-shot
 * events that the fragment observes.
 */
package com.syverix.osslicenses.ui

import androidx.lifecycle.viewModelScope
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.osslicenses.core.model.License
import com.syverix.osslicenses.ui.OssLicensesContract.Event.ClickEvent
import com.syverix.osslicenses.ui.OssLicensesContract.Event.OnInit
import com.syverix.osslicenses.ui.OssLicensesContract.State.Failed
import com.syverix.osslicenses.ui.OssLicensesContract.State.Loading
import com.syverix.osslicenses.ui.OssLicensesContract.State.Success
import com.syverix.osslicenses.ui.mappers.LicenseArtifactMapper
import com.syverix.osslicenses.ui.parser.AssetLicenseParser
import com.syverix.uiToolkit.arch.MviViewModel
import com.syverix.uiToolkit.arch.SingleLiveEvent
import com.syverix.uiToolkit.arch.call
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class OssLicensesViewModel(
    private val assetLicenseParser: AssetLicenseParser,
    private val dispatcherProvider: DispatcherProvider,
    private val licenseArtifactMapper: LicenseArtifactMapper
) : MviViewModel<OssLicensesContract.State, OssLicensesContract.Event>(
    Loading,
    dispatcherProvider.main(),
    dispatcherProvider.default()
) {

    val onClose: SingleLiveEvent<Unit> = SingleLiveEvent()
    val onWebNavigation: SingleLiveEvent<License> = SingleLiveEvent()

    fun initialize() {
        // Any exception from parsing or mapping becomes a Failed state, and a null message becomes
        // an empty string.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            push(InternalEvent.OnInitViewState(Failed(exception.localizedMessage.orEmpty())))
        }
        // Runs on the IO dispatcher, and each OnInit launches a new load. The result only reaches
        // state when it is pushed back through reduce.
        viewModelScope.launch(dispatcherProvider.io() + exceptionHandler) {
            val licenses = assetLicenseParser.readFromAssets()
            val artifacts = licenseArtifactMapper.map(licenses)
            // Sections keyed by the uppercased first letter of the artifact name
            val groupedLicenses = artifacts.groupBy { it.title[0].uppercaseChar().toString() }

            push(InternalEvent.OnInitViewState(Success(groupedLicenses)))
        }
    }

    override fun reduce(
        state: OssLicensesContract.State,
        event: OssLicensesContract.Event
    ): OssLicensesContract.State =
        when (event) {
            is OnInit -> state.also { initialize() }
            is InternalEvent.OnInitViewState -> event.viewState
            ClickEvent.OnClose -> state.also { onClose.call() }
            is ClickEvent.OnLicenseItemClick -> state.also { onWebNavigation.postValue(event.license) }
        }

    sealed class InternalEvent : OssLicensesContract.Event.Internal() {
        data class OnInitViewState(val viewState: OssLicensesContract.State) : OssLicensesContract.Event()
    }
}
