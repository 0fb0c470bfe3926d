/*
 * Presents highlighted shifts in a full-screen bottom sheet. The view model is built with this
 * sheet's navigation arguments and loads the shifts itself. It exposes a state that CreateContent
 * renders along with the title and subtitle from those arguments. Navigation controllers come from
 * the activity's Hilt component through an entry point and are fetched only on first use. Sign-in,
 * onboarding and explore actions dismiss the sheet before navigating, while opening a shift
 * navigates without dismissing it.
 */
package com.syverix.explore.ui.highlights

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.syverix.explore.ui.highlights.compose.OnShiftViewed
import com.syverix.explore.ui.highlights.compose.ShiftHighlightsScreen
import com.syverix.navigation.app.AppBottomTab
import com.syverix.navigation.app.TabRootNavigation
import com.syverix.navigation.experience.OnboardingNavigationController
import com.syverix.navigation.experience.ShiftDetailNavigationController
import com.syverix.navigation.experience.SignInNavigationController
import com.syverix.uiToolkit.arch.fragment.FullScreenBottomSheetDialogFragment
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.lifecycle.withCreationCallback

/** The slide-up sheet of highlighted shifts ([ShiftHighlightsFragmentArgs] name its texts and search). */
class ShiftHighlightsFragment : FullScreenBottomSheetDialogFragment() {

    /**
     * Installed in ActivityComponent, so these are the bindings of the hosting activity.
     */
    @EntryPoint
    @InstallIn(ActivityComponent::class)
    interface Dependencies {
        val tabRootNavigation: TabRootNavigation
        val shiftDetailNavigationController: ShiftDetailNavigationController
        val signInNavigationController: SignInNavigationController
        val onboardingNavigationController: OnboardingNavigationController
    }

    /**
     * Lazy because requireActivity throws until the fragment is attached; the first read happens
     * inside click handlers.
     */
    private val dependencies by lazy { EntryPointAccessors.fromActivity(requireActivity(), Dependencies::class.java) }

    private val args by navArgs<ShiftHighlightsFragmentArgs>()

    /**
     * The view model is stored on this fragment, the default owner, but made by the activity's
     * default factory. The creation callback in the extras passes args to
     * ShiftHighlightsViewModel.Factory, so the view model receives them at construction.
     */
    private val viewModel by viewModels<ShiftHighlightsViewModel>(
        factoryProducer = { requireActivity().defaultViewModelProviderFactory },
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<ShiftHighlightsViewModel.Factory> { it.create(args) }
        }
    )

    @Composable
    override fun CreateContent() {
        // Read as Compose state, so each new view model state recomposes the screen.
        val state by viewModel.state.collectState()
        ShiftHighlightsScreen(
            title = args.title,
            subTitle = args.subtitle,
            state = state,
            favoriteFacilityIds = emptySet(),
            totalApproxEarningsEnabled = viewModel.totalApproxEarningsEnabled,
            onRetry = viewModel::loadShiftHighlights,
            onShiftClick = { dependencies.shiftDetailNavigationController.navigateToShiftDetail(it.id) },
            onClose = ::dismiss,
            onSignIn = { dismiss(); dependencies.signInNavigationController.navigateToSignIn() },
            onOnboard = { dismiss(); dependencies.onboardingNavigationController.navigate() },
            onExplore = { dismiss(); dependencies.tabRootNavigation.openTab(AppBottomTab.EXPLORE) },
            onShiftViewed = OnShiftViewed,
        )
    }
}
