/*
 * Wires each fragment's injected fields by hand. Every inject method calls the MembersInjector
 * setters with bindings taken either from [activityComponent] (navigation controllers, tab
 * presenter, reviews) or from the singleton component (repositories, analytics, credentialing view
 * model factories). Activity-level values are lazies on [activityComponent], so all fragments of
 * one activity receive the same controller instances. [serviceMessengerNavigationController] is
 * cached per fragment component instead. Hilt view models come through
 * [getHiltInternalFactoryFactory], built from singleton bindings only.
 */
package com.syverix.provider.di

import com.syverix.credentialing.documents.list.DocumentsListFragment
import com.syverix.credentialing.documents.list.DocumentsListFragment_GeneratedInjector
import com.syverix.credentialing.documents.list.DocumentsListFragment_MembersInjector
import com.syverix.credentialing.hepb.HepBFragment
import com.syverix.credentialing.oai.OAILoadingFragment
import com.syverix.credentialing.oai.OAILoadingFragment_GeneratedInjector
import com.syverix.credentialing.oai.OAISKPolicyFragment
import com.syverix.credentialing.oai.OAISKPolicyFragment_GeneratedInjector
import com.syverix.credentialing.oai.OAISKPolicyFragment_MembersInjector
import com.syverix.credentialing.hepb.HepBFragment_GeneratedInjector
import com.syverix.credentialing.list.CredentialsListFragment
import com.syverix.credentialing.list.CredentialsListFragment_GeneratedInjector
import com.syverix.credentialing.list.CredentialsListFragment_MembersInjector
import com.syverix.credentialing.navigation.CredentialingNavigationControllerImpl_Factory
import com.syverix.credentialing.requirementcheck.RequirementCheckFragment
import com.syverix.credentialing.requirementcheck.RequirementCheckFragment_GeneratedInjector
import com.syverix.credentialing.requirementcheck.RequirementCheckFragment_MembersInjector
import com.syverix.credentialing.requirementcheck.safetyfee.SafetyFeeInfoFragment
import com.syverix.credentialing.requirementcheck.safetyfee.SafetyFeeInfoFragment_GeneratedInjector
import com.syverix.navigation.deeplink.NavDeepLinkRequestFactory_Factory
import com.syverix.navigation.shared.ServiceMessengerNavigationController
import com.syverix.navigation.shared.WebViewNavigationController
import com.syverix.provider.ui.navigation.ServiceMessengerNavigationControllerImpl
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
    OaiFragmentInjectors,
    ProfileFragmentInjectors,
    AddressFragmentInjectors,
    HomeBaseFragmentInjectors,
    SignUpFragmentInjectors,
    SkillFragmentInjectors,
    CredentialingDetailsFragmentInjectors,
    InvoicingFragmentInjectors,
    CredentialsListFragment_GeneratedInjector,
    RequirementCheckFragment_GeneratedInjector,
    SafetyFeeInfoFragment_GeneratedInjector,
    HepBFragment_GeneratedInjector,
    DocumentsListFragment_GeneratedInjector,
    OAILoadingFragment_GeneratedInjector,
    OAISKPolicyFragment_GeneratedInjector,
    ProfileOptionsFragmentInjectors {

    /**
     * Forwards through the activity component to the retained component on every read.
     */
    val singletonComponent: ProviderSingletonComponent get() = activityComponent.singletonComponent

    /**
     * Built the same way as in the activity component: a new factory-factory per call over
     * ViewModelBindings.keys(), so view models requested here see no fragment or activity
     * bindings.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            ViewModelBindings.keys(),
            ProviderViewModelComponent.Builder(singletonComponent)
        )

    /**
     * Only the local event broadcast source is set, read from the singleton component.
     */
    override fun inject(requiredAppUpgradeFragment: RequiredAppUpgradeFragment) {
        RequiredAppUpgradeFragment_MembersInjector.setLocalEventBroadcastSource(
            requiredAppUpgradeFragment, singletonComponent.localEventBroadcastSource
        )
    }

    /**
     * Three fields are set. providerPrefsManager is the object handed in as the app UI state
     * provider.
     */
    override fun inject(recommendedAppUpgradeFragment: RecommendedAppUpgradeFragment) {
        RecommendedAppUpgradeFragment_MembersInjector.setLocalEventBroadcastSource(
            recommendedAppUpgradeFragment, singletonComponent.localEventBroadcastSource
        )
        // Uses the activity component's lazy identity controller, so this fragment shares one
        // instance with every other user in the activity.
        RecommendedAppUpgradeFragment_MembersInjector.setIdentityNavigationController(
            recommendedAppUpgradeFragment, activityComponent.identityNavigationController
        )
        RecommendedAppUpgradeFragment_MembersInjector.setAppUiStateProvider(
            recommendedAppUpgradeFragment, singletonComponent.providerPrefsManager
        )
    }

    /**
     * The analytics manager comes from shiftBindings, the same source the view pager fragment
     * uses.
     */
    override fun injectEarningsFragment(earningsFragment: EarningsFragment) {
        EarningsFragment_MembersInjector.injectAppLaunchStateRepository(earningsFragment, singletonComponent.appLaunchStateRepository)
        // Reading tabStatePresenter may create it on the spot, and with it the onboarding, sign-in
        // and web view controllers. It also reads the activity's tab root navigation.
        EarningsFragment_MembersInjector.injectTabStatePresenter(earningsFragment, activityComponent.tabStatePresenter)
        EarningsFragment_MembersInjector.injectAnalyticsManager(earningsFragment, singletonComponent.shiftBindings.analyticsManager)
    }

    /**
     * shiftBindings is read once into a local and reused for both analytics and earnings deep-link
     * routing.
     */
    override fun injectEarningsViewPagerFragment(earningsViewPagerFragment: EarningsViewPagerFragment) {
        val shifts = singletonComponent.shiftBindings
        EarningsViewPagerFragment_MembersInjector.injectTabRootNavigation(earningsViewPagerFragment, activityComponent.tabRootNavigation)
        // The first access creates the activity's PlayStoreReviews together with its review
        // manager.
        EarningsViewPagerFragment_MembersInjector.injectPlayStoreReviews(earningsViewPagerFragment, activityComponent.playStoreReviews)
        EarningsViewPagerFragment_MembersInjector.injectAnalyticsManager(earningsViewPagerFragment, shifts.analyticsManager)
        EarningsViewPagerFragment_MembersInjector.injectEarningsExperienceNavigation(
            earningsViewPagerFragment, activityComponent.earningsExperienceNavigationController
        )
        EarningsViewPagerFragment_MembersInjector.injectEarningsDeeplinkRouting(earningsViewPagerFragment, shifts.earningsDeeplinkRouting)
    }

    /**
     * Both navigation values are activity-scoped lazies built from the activity.
     */
    override fun injectEarningsShiftsFragment(earningsShiftsFragment: EarningsShiftsFragment) {
        EarningsShiftsFragment_MembersInjector.injectGlobalNavigation(earningsShiftsFragment, activityComponent.globalNavigation)
        EarningsShiftsFragment_MembersInjector.injectShiftDetailNavigation(earningsShiftsFragment, activityComponent.shiftDetailNavigationController)
    }

    /**
     * Forwards to the activity's lazy instance instead of making a new one, so every fragment of
     * the activity shares it.
     */
    val webViewNavigationController: WebViewNavigationController get() = activityComponent.webViewNavigationController
    /**
     * Cached per fragment component and tied to this component's [fragment] property, not to
     * whatever fragment is passed to an inject method.
     */
    val serviceMessengerNavigationController: ServiceMessengerNavigationController by lazy {
        ServiceMessengerNavigationControllerImpl(fragment, webViewNavigationController)
    }

    /**
     * A new CredentialingNavigationControllerImpl is built on every call. It takes this
     * component's fragment, the credentialing experimentation binding and a fresh deep-link
     * request factory over the app context.
     */
    override fun inject(credentialsListFragment: CredentialsListFragment) {
        val credentialing = singletonComponent.credentialing
        CredentialsListFragment_MembersInjector.setViewModelFactory(credentialsListFragment, credentialing.credentialsListViewModelFactory)
        CredentialsListFragment_MembersInjector.setCredentialingNavigationController(
            credentialsListFragment,
            CredentialingNavigationControllerImpl_Factory.newInstance(
                fragment, credentialing.experimentation, NavDeepLinkRequestFactory_Factory.newInstance(singletonComponent.context)
            )
        )
    }

    /**
     * Inside this body the parameter named fragment shadows the component's property. The service
     * messenger controller, created here on first use, still binds the property's fragment.
     */
    override fun inject(fragment: RequirementCheckFragment) {
        RequirementCheckFragment_MembersInjector.setViewModelFactory(fragment, singletonComponent.credentialing.requirementCheckViewModelFactory)
        RequirementCheckFragment_MembersInjector.setWebViewNavigation(fragment, webViewNavigationController)
        RequirementCheckFragment_MembersInjector.setServiceMessengerNavigation(fragment, serviceMessengerNavigationController)
    }

    /** Neither fragment has injected fields (HepB's view model comes from [ViewModelBindings]). */
    override fun inject(fragment: SafetyFeeInfoFragment) = Unit

    override fun inject(hepBFragment: HepBFragment) = Unit

    /**
     * The view model factory and analytics manager come from the credentialing bindings. Web view
     * navigation is the shared activity-level controller.
     */
    override fun inject(documentsListFragment: DocumentsListFragment) {
        val credentialing = singletonComponent.credentialing
        DocumentsListFragment_MembersInjector.setViewModelFactory(documentsListFragment, credentialing.documentsListViewModelFactory)
        DocumentsListFragment_MembersInjector.setWebViewNavigation(documentsListFragment, webViewNavigationController)
        DocumentsListFragment_MembersInjector.setAnalyticsManager(documentsListFragment, credentialing.analyticsManager)
    }

    /** No injected fields: the view model comes from [ViewModelBindings]. */
    override fun inject(oAILoadingFragment: OAILoadingFragment) = Unit

    /**
     * Only the shared activity-level web view navigation controller is set on this fragment.
     */
    override fun injectOAISKPolicyFragment(oAISKPolicyFragment: OAISKPolicyFragment) {
        OAISKPolicyFragment_MembersInjector.injectWebViewNavigation(oAISKPolicyFragment, webViewNavigationController)
    }
}
