/*
 * Resolves the shift id from the arguments into a shift, then navigates to the wizard with it,
 * showing a loading indicator meanwhile. The look-up runs in lifecycleScope, started from
 * onCreate. If it fails, the fragment logs the error, shows an error toast and pops itself off the
 * back stack.
 */
package com.syverix.invoicing

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.syverix.invoicing.domain.repository.InvoicingRepository
import com.syverix.toast.ToastBroadcastSource
import com.syverix.uiToolkit.arch.fragment.FullScreenBottomSheetDialogFragment
import com.syverix.uiToolkit.loading.LoadingIndicator
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ActivityComponent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The in-app link `syverix://app/shifts/{shiftId}/digital_invoice`: reads the shift, then the
 * digital invoice wizard ([DigitalInvoiceFragment]) takes this sheet's place.
 */
class DigitalInvoiceLinkFragment : FullScreenBottomSheetDialogFragment() {

    /**
     * Hilt entry point: the repository and the toast source come from the activity's component.
     */
    @EntryPoint
    @InstallIn(ActivityComponent::class)
    interface Dependencies {
        val invoicingRepository: InvoicingRepository
        val toastBroadcastSource: ToastBroadcastSource
    }

    @Composable
    override fun CreateContent() = LoadingIndicator(Modifier.fillMaxSize())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dependencies = EntryPointAccessors.fromActivity(requireActivity(), Dependencies::class.java)
        // A missing shiftId becomes an empty string and is passed to the repository as it is.
        val shiftId = requireArguments().getString("shiftId").orEmpty()
        lifecycleScope.launch {
            val shift = try {
                dependencies.invoicingRepository.getShift(shiftId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.w(e, "Shift %s could not be read", shiftId)
                dependencies.toastBroadcastSource.showError(R.string.digital_invoice_shift_error)
                findNavController().popBackStack()
                // Leaves the coroutine so that no navigation follows the pop.
                return@launch
            }
            // Bundles the shift with DigitalInvoiceFragmentArgs, under the same key the wizard
            // reads back.
            findNavController().navigate(R.id.action_digitalInvoiceLinkFragment_to_digitalInvoiceFragment, DigitalInvoiceFragmentArgs(shift).toBundle())
        }
    }
}
