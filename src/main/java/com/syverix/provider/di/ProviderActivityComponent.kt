/*
 * Holds the bindings that need a live Activity, mostly navigation controllers, each created lazily
 * on first use and then cached for the life of this component. App-wide state is reached through
 * the retained component's singleton component. [fragmentComponentBuilder] builds a
 * [ProviderFragmentComponent] for each fragment. View model factories get a
 * [ProviderViewModelComponent] built from singleton bindings only. Some lazies take others as
 * arguments, so touching [onboardingNavigationController] or [tabStatePresenter] also creates the
 * controllers they depend on.
 */
package com.syverix.provider.di

import android.app.Activity
import androidx.fragment.app.Fragment
import com.google.android.play.core.review.ReviewManagerFactory
import com.syverix.coreui.tab.TabStatePresenter
import com.syverix.earnings.navigation.EarningsExperienceNavigationController
import com.syverix.earnings.navigation.EarningsExperienceNavigationControllerImpl
import com.syverix.alerts.ui.AlertsFragment
import com.syverix.identity.IdentityNavigationController
import com.syverix.navigation.app.GlobalNavigation
import com.syverix.navigation.app.TabRootNavigation
import com.syverix.navigation.experience.ShiftDetailNavigationController
import com.syverix.provider.ui.navigation.GlobalNavigationImpl
import com.syverix.provider.ui.navigation.ShiftDetailNavigationControllerImpl
import com.syverix.navigation.experience.SignInNavigationController
import com.syverix.navigation.experience.OnboardingNavigationController
import com.syverix.provider.ui.navigation.OnboardingNavigationControllerImpl_Factory
import com.syverix.provider.ui.common.TabStatePresenterImpl_Factory
import com.syverix.provider.ui.navigation.SignInNavigationControllerImpl
import com.syverix.reviews.PlayStoreReviews
import com.syverix.navigation.shared.WebViewNavigationController
import com.syverix.provider.ui.MainActivity
import com.syverix.provider.ui.navigation.WebViewNavigationControllerImpl
import com.syverix.toast.ToastBroadcastSource
import com.syverix.provider.ui.navigation.IdentityNavigationControllerImpl
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import com.syverix.schedule.ui.ScheduleFragment
import com.syverix.explore.ui.highlights.ShiftHighlightsFragment
import com.syverix.navigation.experience.ShiftHighlightsNavigationController
import com.syverix.provider.ui.navigation.ShiftHighlightsNavigationControllerImpl_Factory
import com.syverix.payments.debitcard.status.DebitCardStatusFragment
import com.syverix.invoicing.DigitalInvoiceFragment
import com.syverix.invoicing.DigitalInvoiceLinkFragment
import com.syverix.invoicing.InvoicingUiStateProvider
import com.syverix.invoicing.WhatIsNewDigitalInvoicingFragment
import com.syverix.invoicing.domain.repository.InvoicingRepository

/**
 * One per Activity instance. Activity-scoped bindings (navigation controllers that take the
 * Activity, the activity's permission and file-picker controllers) are added here as
 * `val x by lazy { X_Factory.newInstance(activity, ...) }`.
 */
class ProviderActivityComponent(
    val retainedComponent: ProviderActivityRetainedComponent,
    val activity: Activity
) : ActivityComponent,
    GeneratedComponent,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    DefaultViewModelFactories.ActivityEntryPoint,
    AlertsFragment.Dependencies,
    ScheduleFragment.Dependencies,
    ShiftHighlightsFragment.Dependencies,
    DebitCardStatusFragment.Dependencies,
    DigitalInvoiceFragment.Dependencies,
    DigitalInvoiceLinkFragment.Dependencies,
    WhatIsNewDigitalInvoicingFragment.Dependencies {

    /**
     * A getter, not a stored field, so it always forwards to the retained component.
     */
    val singletonComponent: ProviderSingletonComponent get() = retainedComponent.singletonComponent

    val identityNavigationController: IdentityNavigationController by lazy { IdentityNavigationControllerImpl(activity) }
    override val signInNavigationController: SignInNavigationController by lazy { SignInNavigationControllerImpl(activity) }
    /**
     * Initializing this lazy also creates webViewNavigationController and
     * signInNavigationController and reads tabRootNavigation. It therefore needs the activity to
     * be a MainActivity by the time it is first used.
     */
    override val onboardingNavigationController: OnboardingNavigationController by lazy {
        val app = singletonComponent
        OnboardingNavigationControllerImpl_Factory.newInstance(
            app.context, activity, app.shell.deeplinkRouting, app.accountCache, app.providerPrefsManager,
            webViewNavigationController, tabRootNavigation, signInNavigationController
        )
    }
    /**
     * tabRootNavigation is captured once, at first access, even though that property itself is
     * re-read from MainActivity on every get.
     */
    val tabStatePresenter: TabStatePresenter by lazy {
        TabStatePresenterImpl_Factory.newInstance(
            tabRootNavigation, onboardingNavigationController, singletonComponent.stringsResource, signInNavigationController
        )
    }
    val earningsExperienceNavigationController: EarningsExperienceNavigationController by lazy {
        EarningsExperienceNavigationControllerImpl(activity)
    }
    val shiftHighlightsNavigationController: ShiftHighlightsNavigationController by lazy {
        ShiftHighlightsNavigationControllerImpl_Factory.newInstance(activity, singletonComponent.appLaunchStateRepository, singletonComponent.accountCache)
    }
    val globalNavigation: GlobalNavigation by lazy { GlobalNavigationImpl(activity) }
    override val shiftDetailNavigationController: ShiftDetailNavigationController by lazy { ShiftDetailNavigationControllerImpl(activity) }
    /**
     * The review manager is created from the activity on first access, so each activity component
     * gets its own. The app-wide shared preferences are passed alongside it.
     */
    val playStoreReviews: PlayStoreReviews by lazy {
        PlayStoreReviews(activity, singletonComponent.sharedPreferences, ReviewManagerFactory.create(activity))
    }

    override val webViewNavigationController: WebViewNavigationController by lazy { WebViewNavigationControllerImpl(activity) }
    /**
     * Not cached: every read casts the activity. This component must therefore only be built for a
     * MainActivity, or the cast throws ClassCastException.
     */
    override val tabRootNavigation: TabRootNavigation get() = (activity as MainActivity).tabRootNavigation
    /**
     * These overrides forward to singleton bindings on every read, so fragments receive the
     * app-wide instances rather than per-activity ones.
     */
    override val toastBroadcastSource: ToastBroadcastSource get() = singletonComponent.toastBroadcastSource
    override val invoicingRepository: InvoicingRepository get() = singletonComponent.invoicing.invoicingRepository
    override val invoicingUiStateProvider: InvoicingUiStateProvider get() = singletonComponent.invoicing.invoicingUiStateProvider
    /**
     * Creates a new factory-factory on each call, keyed by ViewModelBindings.keys(). View models
     * built through it see only singleton bindings, never this activity's controllers.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            ViewModelBindings.keys(),
            ProviderViewModelComponent.Builder(singletonComponent)
        )

    /**
     * Returns a fresh builder on each call. fragment() must be called before build(), or
     * checkNotNull throws IllegalStateException with "Fragment not set". Every built component
     * points back to this activity component, so all fragments of the activity share its lazy
     * controllers.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder =
        object : FragmentComponentBuilder {
            private var fragment: Fragment? = null

            override fun fragment(fragment: Fragment): FragmentComponentBuilder = apply { this.fragment = fragment }

            override fun build() = ProviderFragmentComponent(
                this@ProviderActivityComponent,
                checkNotNull(fragment) { "Fragment not set" }
            )
        }
}
