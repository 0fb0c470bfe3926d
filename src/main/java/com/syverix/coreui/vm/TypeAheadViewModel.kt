/*
 * Zip code suggestions flow through one LiveData: search and setLocation both hand a fetch to
 * load, which cancels the previous job, publishes Loading, runs the fetch on the IO dispatcher and
 * publishes Loaded or Failed back on the main dispatcher. The lookup field is the only state
 * shared between calls.
 */
package com.syverix.coreui.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syverix.coredomain.model.misc.AddressSuggestion
import com.syverix.coredomain.model.misc.Coordinates
import com.syverix.coredomain.usecase.suggestions.GetZipCodeNearbySuggestionsUseCase
import com.syverix.coredomain.usecase.suggestions.GetZipCodeSuggestionsUseCase
import com.syverix.coreui.location.LocationInfo
import com.syverix.foundation.coroutines.DispatcherProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Zip code type-ahead shared by the screens of one activity: suggestions for what the user typed or
 * around a location. A new look-up cancels the one still running, so the last request wins.
 */
class TypeAheadViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val getZipCodeSuggestionsUseCase: GetZipCodeSuggestionsUseCase,
    private val getZipCodeNearbySuggestionsUseCase: GetZipCodeNearbySuggestionsUseCase,
) : ViewModel() {

    /**
     * Every state but Idle keeps the query it belongs to, which is null for a location look-up, so
     * observers can tell which request a result answers.
     */
    sealed class ViewState {
        data object Idle : ViewState()
        data class Loading(val query: String?) : ViewState()
        data class Loaded(val query: String?, val suggestions: List<AddressSuggestion>) : ViewState()
        data class Failed(val query: String?) : ViewState()
    }

    private val mutableViewState = MutableLiveData<ViewState>(ViewState.Idle)
    val viewState: LiveData<ViewState> = mutableViewState

    /**
     * Job of the latest look-up; the next call to load cancels it.
     */
    private var lookup: Job? = null

    fun search(query: String) = load(query) { getZipCodeSuggestionsUseCase.execute(query) }

    fun setLocation(location: LocationInfo) = load(null) {
        getZipCodeNearbySuggestionsUseCase.execute(Coordinates(location.latitude, location.longitude))
    }

    private fun load(query: String?, fetch: suspend () -> List<AddressSuggestion>) {
        lookup?.cancel()
        // Assigning value directly means load must be called on the main thread, since LiveData
        // throws otherwise.
        mutableViewState.value = ViewState.Loading(query)
        lookup = viewModelScope.launch(dispatcherProvider.main()) {
            mutableViewState.value = try {
                ViewState.Loaded(query, withContext(dispatcherProvider.io()) { fetch() })
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e)
                ViewState.Failed(query)
            }
        }
    }
}

/** The suggestions of a finished look-up; null while one runs, before any, or after a failure. */
fun TypeAheadViewModel.ViewState.toAddressSuggestions(): List<AddressSuggestion>? =
    (this as? TypeAheadViewModel.ViewState.Loaded)?.suggestions
