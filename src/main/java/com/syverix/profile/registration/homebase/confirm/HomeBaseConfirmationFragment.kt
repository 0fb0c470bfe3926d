/*
 * Shows a zip code confirmation screen and wires its callbacks to two view models. Typed queries
 * update the fragment's confirmation view model and, once long enough, run a search on a
 * type-ahead view model scoped to the activity. Its address suggestions flow back through an
 * observer into the confirmation view model, which the composable reads. Confirming validates the
 * zip, and a successful request navigates up. The near-me button asks the location services helper
 * for a location, which becomes the type-ahead view model's location; that helper is created only
 * in onViewCreated.
 */
package com.syverix.profile.registration.homebase.confirm

import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.map
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.syverix.coreui.location.NearMeLocationServices
import com.syverix.coreui.location.toLocationInfo
import com.syverix.coreui.vm.TypeAheadViewModel
import com.syverix.coreui.vm.toAddressSuggestions
import com.syverix.profile.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeBaseConfirmationFragment: Hilt_HomeBaseConfirmationFragment() {

    /**
     * Activity-scoped, so searches and the location set here live in the same instance that other
     * fragments of this activity get.
     */
    private val typeAheadViewModel: TypeAheadViewModel by activityViewModels()
    private val confirmationViewModel: HomeBaseConfirmationViewModel by viewModels()
    private val args: HomeBaseConfirmationFragmentArgs by navArgs()


    /**
     * Launcher to display the location settings dialog
     */
    private val locationSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        nearMeLocationServices.onActivityResult(result.resultCode)
    }
    /**
     * Services that manage location requests
     * When a location can be resolved, sets it on the type ahead view model
     */
    private lateinit var nearMeLocationServices: NearMeLocationServices


    @Composable
    override fun CreateContent() {
        HomeBaseConfirmation(
            currentZipCode = args.currentZip,
            addressSuggestionLiveData = confirmationViewModel.addressSuggestions,
            requestInProgressLiveData = confirmationViewModel.state.map { it.processingRequest },
            requestErrorLiveData = confirmationViewModel.state.map { viewState ->
                if (viewState.requestFailed) {
                    // A failed request shows its validation message, or the generic retry text
                    // when that message is null or "".
                    val failureMessage = viewState.errorInfo?.validationMessage
                    failureMessage?.takeIf { it.isNotEmpty() } ?: getString(R.string.unexpected_error_retry_message)
                } else {
                    // Emits null whenever the latest state is not a failure.
                    null
                }
            },
            zipEntryErrorLiveData = confirmationViewModel.state.map { it.zipEntryErrorResId },
            onConfirmClick = { zip -> confirmationViewModel.validateZip(zip) },
            onZipCodeEntered = { query ->
                confirmationViewModel.onZipCodeEntryChanged(query)
                if (query.length >= 2) {
                    typeAheadViewModel.search(query)
                }
            },
            onAddressSelected = {
                confirmationViewModel.clearAddressSuggestions()
            },
            onNearByClick = {
                nearMeLocationServices.enableLocation { locationSettingsRequest ->
                    locationSettingsLauncher.launch(locationSettingsRequest)
                }
            }
        )
    }

    /**
     * Passed to the location helper as onZipCodeFound, so a resolved location reaches type-ahead
     * searches.
     */
    private fun applyLocation(location: Location) {
        typeAheadViewModel.setLocation(location.toLocationInfo())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the callback applies only while
        // this fragment is at least started.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back moves the app task to the background instead of leaving this screen
                    activity?.moveTaskToBack(false)
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null conversion is skipped, leaving the previously set suggestions in place.
        typeAheadViewModel.viewState.observe(viewLifecycleOwner) { vs ->
            val i = vs.toAddressSuggestions()
            if(i != null) {
                confirmationViewModel.setAddressSuggestions(i)
            }
        }
        confirmationViewModel.state.observe(viewLifecycleOwner) { vs ->
            if (vs.requestSuccessful) {
                findNavController().navigateUp()
            }
        }

        // The launcher callback and onNearByClick both use this lateinit field, so neither may run
        // before the view is created.
        nearMeLocationServices = NearMeLocationServices(
            caller = this,
            activity = requireActivity(),
            onZipCodeFound = this::applyLocation
        )
    }
}
