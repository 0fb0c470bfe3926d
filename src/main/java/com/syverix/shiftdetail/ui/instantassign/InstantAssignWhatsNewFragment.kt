/*
 * Hosts the instant-assign what's-new screen and records that it has been shown. Creating the
 * fragment sets the seen flag in the injected store. The screen's close callback then pops back
 * through the navigation controller.
 */
package com.syverix.shiftdetail.ui.instantassign

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import com.syverix.shiftdetail.domain.repository.ShiftDetailPreferencesStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class InstantAssignWhatsNewFragment : Hilt_InstantAssignWhatsNewFragment() {

    @Inject lateinit var shiftDetailPreferencesStore: ShiftDetailPreferencesStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hilt injects fields before onCreate, so the store is ready here. The flag is set as soon
        // as the fragment is created, whether or not the user presses close.
        shiftDetailPreferencesStore.isInstantAssignWhatsNewSeen = true
    }

    @Composable
    override fun CreateContent() {
        InstantAssignWhatsNewScreen(onClose = { findNavController().navigateUp() })
    }
}
