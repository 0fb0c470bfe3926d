package com.syverix.earnings.fragments

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.syverix.earnings.EarningsShiftsContract
import com.syverix.earnings.EarningsShiftsViewModel
import com.syverix.earnings.EarningsViewModel
import com.syverix.earnings.R as localR
import com.syverix.navigation.app.GlobalNavigation
import com.syverix.navigation.experience.ShiftDetailNavigationController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EarningsShiftsFragment : Hilt_EarningsShiftsFragment() {

    @Inject lateinit var globalNavigation: GlobalNavigation

    @Inject lateinit var shiftDetailNavigation: ShiftDetailNavigationController

    private val earningsShiftsViewModel by activityViewModels<EarningsShiftsViewModel>()
    private val earningsViewModel by activityViewModels<EarningsViewModel>()
    private val args: EarningsShiftsFragmentArgs by navArgs()

    /**
     * Deep-link support: when `expandedShiftId` is passed in the arguments, this will be set and the
     * first composition with loaded earnings looks up the earning of that shift and, if found,
     * dispatches [EarningsShiftsContract.Event.OnSetExpandedEarningId] with its id. Cleared on that
     * read so the pre-selection can never re-apply across rotations or navigations.
     */
    private var deepLinkExpandedShiftId: String? = null

    @Composable
    override fun CreateContent() {
        val state by earningsShiftsViewModel.state.collectState()

        // Clears the pending id in the same composition so it can never re-apply.
        val pendingShiftId = deepLinkExpandedShiftId
        // Runs only while a deep-link id is pending; the id is cleared before the lookup, so it is
        // consumed even when no matching earning is found.
        val preselectedIndex: Int? = pendingShiftId?.takeIf { state.earnings != null }?.let { shiftId ->
            deepLinkExpandedShiftId = null
            // While the earnings list is still null the id stays pending, so a deep link arriving
            // before the fetch completes is applied once the earnings are loaded.
            val index = state.earnings?.indexOfFirst { it.shiftId == shiftId } ?: -1
            when {
                index < 0 -> null
                else -> {
                    // Pushes the event during composition, once per pending id; the earning's id,
                    // not the shift id, is what the view model expects.
                    earningsShiftsViewModel.push(
                        EarningsShiftsContract.Event.OnSetExpandedEarningId(
                            state.earnings?.find { it.shiftId == shiftId }?.id
                        )
                    )
                    index
                }
            }
        }

        EarningsShiftsScreen(
            title = args.title,
            state = state,
            scrollToIndex = preselectedIndex
        ) {
            earningsShiftsViewModel.push(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a fresh creation reads the argument; after recreation the bundle is non-null, so
        // the already-consumed id is not restored.
        if (savedInstanceState == null) {
            deepLinkExpandedShiftId = args.expandedShiftId
        }
    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume, so a fragment left open while the account type changes is
        // popped on return.
        val isProviderOrOnBoardingAccount = earningsViewModel.isProviderOrOnboardingAccount()
        if (!isProviderOrOnBoardingAccount) {
            parentFragmentManager.popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(earningsShiftsViewModel) {
            // Fired from onViewCreated, so each new view, including after rotation or returning
            // from the back stack, refetches earnings for the same start date.
            push(EarningsShiftsContract.Event.OnFetchEarnings(args.startDate))

            navigateToFeesAndDeductionsInfo.observe { contentId ->
                navigateToFeeAndDeductionInfo(contentId)
            }

            navigateToShiftDetails.observe { shiftId ->
                navigateToShiftDetails(shiftId)
            }

            navigateBack.observe {
                // Called on the nav controller, unlike the account check in onResume, which pops
                // through the fragment manager.
                findNavController().navigateUp()
            }
        }
    }

    private fun navigateToFeeAndDeductionInfo(contentId: String) {
        val title = getString(localR.string.earnings_deduction_and_fees_info_title)
        globalNavigation.navigateToInfo(title, contentId)
    }

    private fun navigateToShiftDetails(shiftId: String) {
        shiftDetailNavigation.navigateToShiftDetail(shiftId)
    }
}
