package com.syverix.provider.di

import androidx.fragment.app.Fragment
import com.syverix.provider.ui.misc.versioning.RecommendedAppUpgradeFragment
import com.syverix.provider.ui.misc.versioning.RecommendedAppUpgradeFragment_GeneratedInjector
import com.syverix.provider.ui.misc.versioning.RecommendedAppUpgradeFragment_MembersInjector
import com.syverix.provider.ui.misc.versioning.RequiredAppUpgradeFragment
import com.syverix.provider.ui.misc.versioning.RequiredAppUpgradeFragment_GeneratedInjector
import com.syverix.provider.ui.misc.versioning.RequiredAppUpgradeFragment_MembersInjector
import com.syverix.earnings.fragments.EarningsFragment
import com.syverix.earnings.fragments.EarningsFragment_GeneratedInjector
import com.syverix.earnings.fragments.EarningsFragment_MembersInjector
import com.syverix.earnings.fragments.EarningsShiftsFragment
import com.syverix.earnings.fragments.EarningsShiftsFragment_GeneratedInjector
import com.syverix.earnings.fragments.EarningsShiftsFragment_MembersInjector
import com.syverix.earnings.fragments.EarningsViewPagerFragment
import com.syverix.earnings.fragments.EarningsViewPagerFragment_GeneratedInjector
import com.syverix.earnings.fragments.EarningsViewPagerFragment_MembersInjector
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.internal.GeneratedComponent

/**
 * One per Fragment instance. The Hilt_ base of each @AndroidEntryPoint fragment casts this
 * component to its `*_GeneratedInjector` and calls `injectX(fragment)`.
 *
 * A feature whose fragment joins the build adds its `XFragment_GeneratedInjector` to the list of
 * interfaces below and implements `injectXFragment(fragment)` by calling the tree's
 * `XFragment_MembersInjector.injectY(fragment, binding)` for each field, taking the bindings from
 * [activityComponent] / [singletonComponent].
 */
class ProviderFragmentComponent(
    val activityComponent: ProviderActivityComponent,
    val fragment: Fragment
) : FragmentComponent,
    GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    RequiredAppUpgradeFragment_GeneratedInjector,
    RecommendedAppUpgradeFragment_GeneratedInjector,
    EarningsFragment_GeneratedInjector,
    EarningsViewPagerFragment_GeneratedInjector,
    EarningsShiftsFragment_GeneratedInjector,
    ShellFragmentInjectors,
    ProfileFragmentInjectors {

    val singletonComponent: ProviderSingletonComponent get() = activityComponent.singletonComponent

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            ViewModelBindings.keys(),
            ProviderViewModelComponent.Builder(singletonComponent)
        )

    override fun inject(requiredAppUpgradeFragment: RequiredAppUpgradeFragment) {
        RequiredAppUpgradeFragment_MembersInjector.setLocalEventBroadcastSource(
            requiredAppUpgradeFragment, singletonComponent.localEventBroadcastSource
        )
    }

    override fun inject(recommendedAppUpgradeFragment: RecommendedAppUpgradeFragment) {
        RecommendedAppUpgradeFragment_MembersInjector.setLocalEventBroadcastSource(
            recommendedAppUpgradeFragment, singletonComponent.localEventBroadcastSource
        )
        RecommendedAppUpgradeFragment_MembersInjector.setIdentityNavigationController(
            recommendedAppUpgradeFragment, activityComponent.identityNavigationController
        )
        RecommendedAppUpgradeFragment_MembersInjector.setAppUiStateProvider(
            recommendedAppUpgradeFragment, singletonComponent.providerPrefsManager
        )
    }

    override fun injectEarningsFragment(earningsFragment: EarningsFragment) {
        EarningsFragment_MembersInjector.injectAppLaunchStateRepository(earningsFragment, singletonComponent.appLaunchStateRepository)
        EarningsFragment_MembersInjector.injectTabStatePresenter(earningsFragment, activityComponent.tabStatePresenter)
        EarningsFragment_MembersInjector.injectAnalyticsManager(earningsFragment, singletonComponent.shiftBindings.analyticsManager)
    }

    override fun injectEarningsViewPagerFragment(earningsViewPagerFragment: EarningsViewPagerFragment) {
        val shifts = singletonComponent.shiftBindings
        EarningsViewPagerFragment_MembersInjector.injectTabRootNavigation(earningsViewPagerFragment, activityComponent.tabRootNavigation)
        EarningsViewPagerFragment_MembersInjector.injectPlayStoreReviews(earningsViewPagerFragment, activityComponent.playStoreReviews)
        EarningsViewPagerFragment_MembersInjector.injectAnalyticsManager(earningsViewPagerFragment, shifts.analyticsManager)
        EarningsViewPagerFragment_MembersInjector.injectEarningsExperienceNavigation(
            earningsViewPagerFragment, activityComponent.earningsExperienceNavigationController
        )
        EarningsViewPagerFragment_MembersInjector.injectEarningsDeeplinkRouting(earningsViewPagerFragment, shifts.earningsDeeplinkRouting)
    }

    override fun injectEarningsShiftsFragment(earningsShiftsFragment: EarningsShiftsFragment) {
        EarningsShiftsFragment_MembersInjector.injectGlobalNavigation(earningsShiftsFragment, activityComponent.globalNavigation)
        EarningsShiftsFragment_MembersInjector.injectShiftDetailNavigation(earningsShiftsFragment, activityComponent.shiftDetailNavigationController)
    }
}
