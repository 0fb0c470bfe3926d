/*
 * Shows the earnings tab as either an intro screen or a pager of earnings, chosen from the app
 * launch state, the account type and whether earnings have loaded. On view creation it shows the
 * intro first, starts observing the view model's earnings and the launch-state flow, and then
 * requests a fetch. Either observer picks the visible content through handleCompletedLaunch, but
 * only once the launch sequence has completed. The binding's loading flag follows whether that
 * sequence is still incomplete.
 */
package com.syverix.earnings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coredomain.model.profile.ProviderAccount
import com.syverix.coreui.app.AppLaunchStateRepository
import com.syverix.coreui.common.LaunchState
import com.syverix.coreui.tab.InitialTabState
import com.syverix.coreui.tab.TabStatePresenter
import com.syverix.coreui.util.hideView
import com.syverix.coreui.util.showView
import com.syverix.earnings.EarningsViewModel
import com.syverix.earnings.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EarningsFragment : Hilt_EarningsFragment() {

    @Inject
    lateinit var appLaunchStateRepository: AppLaunchStateRepository

    @Inject
    lateinit var tabStatePresenter: TabStatePresenter

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private lateinit var viewDataBinding: FragmentEarningsBinding
    private val earningsViewModel by activityViewModels<EarningsViewModel>()

    /**
     * Created once with this fragment and passed to showFragment each time the pager is chosen.
     */
    private val earningsViewPagerFragment: EarningsViewPagerFragment =
        EarningsViewPagerFragment.newInstance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val currentLaunchState = appLaunchStateRepository.currentLaunchState()
        viewDataBinding = FragmentEarningsBinding.inflate(inflater, container).apply {
            // The loading indicator starts on unless the launch has already completed, so it is
            // correct before the flow emits anything.
            setLoading(isLaunchSequenceIncomplete(appLaunchStateRepository.currentLaunchState()))
            setTitle(getString(R.string.title_earnings))
        }

        // The intro comes first, and the observers are registered before the fetch starts, so any
        // result of that fetch reaches observeEarnings.
        showIntroScreen()
        observeEarnings()
        observeAppLaunchState()
        earningsViewModel.fetchEarnings()

        setupToolbar(viewDataBinding.materialToolbar, isRoot = false)
        return viewDataBinding.root
    }

    override fun trackScreenView() = analyticsManager.track(AnalyticsEvent.Earnings.EarningsViewed)

    private fun observeAppLaunchState() = with(viewLifecycleOwner) {
        lifecycleScope.launch {
            // Collection runs only while the view lifecycle is at least STARTED and starts again
            // on each return to it. Every emission updates the loading flag, and a completed state
            // also picks the content.
            appLaunchStateRepository.launchState()
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { launchState ->
                    viewDataBinding.setLoading(isLaunchSequenceIncomplete(launchState))
                    if (launchState is LaunchState.LaunchSequenceCompleted) {
                        handleCompletedLaunch(launchState)
                    }
                }
        }
    }

    /**
     * A null state is not a LaunchSequenceCompleted, so it counts as incomplete.
     */
    private fun isLaunchSequenceIncomplete(launchState: LaunchState?): Boolean {
        return launchState !is LaunchState.LaunchSequenceCompleted
    }

    private fun observeEarnings() {
        // The emitted value is ignored; each change only rechecks the current launch state, and
        // nothing switches until launch has completed.
        earningsViewModel.earnings.observe(viewLifecycleOwner) {
            val currentLaunchState = appLaunchStateRepository.currentLaunchState()
            if (currentLaunchState is LaunchState.LaunchSequenceCompleted) {
                handleCompletedLaunch(currentLaunchState)
            }
        }
    }

    private fun handleCompletedLaunch(launchCompletedState: LaunchState.LaunchSequenceCompleted) {
        // An account that is not a ProviderAccount always gets the intro. For a provider, once
        // earnings have loaded the pager appears only if there is data; before loading finishes
        // the pager is shown anyway.
        when {
            launchCompletedState.account() !is ProviderAccount -> showIntroScreen()
            earningsViewModel.hasLoadedEarnings() -> showEarningsOrIntro()
            else -> {
                showEarningsPager()
            }
        }
    }

    private fun showEarningsOrIntro() {
        if (earningsViewModel.hasEarningsData()) {
            showEarningsPager()
        } else {
            showIntroScreen()
        }
    }

    private fun showEarningsPager() {
        // The two containers are toggled in opposite directions, so intro and pager are never
        // visible together.
        hideView(viewDataBinding.initialTabStateContent)
        showView(viewDataBinding.earningsFragmentContainer)

        showFragment(earningsViewPagerFragment, R.id.earnings_fragment_container)
    }

    private fun showIntroScreen() {
        hideView(viewDataBinding.earningsFragmentContainer)
        showView(viewDataBinding.initialTabStateContent)
        // The intro is rendered as requiring login, using the launch state at the time of the
        // call.
        tabStatePresenter.renderTabState(
            tabLoadingStateView = viewDataBinding.tabLoadingStateView,
            initialTabStateContent = viewDataBinding.initialTabStateContent,
            tabState = InitialTabState(
                icon = com.syverix.uiToolkit.R.drawable.earnings,
                titleRes = R.string.earnings_intro_header,
                messageRes = R.string.earnings_intro_message,
                isLoginRequired = true
            ),
            launchState = appLaunchStateRepository.currentLaunchState()
        )
    }
}
