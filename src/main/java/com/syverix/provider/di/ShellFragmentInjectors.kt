/*
 * Fills the fields of the shell's web view, web onboarding, open-source licenses and identity
 * verification fragments when each is injected. Every override reads from the
 * ProviderFragmentComponent that implements this interface: app-wide services come from its
 * singletonComponent, mostly the shell bindings, and navigation comes from its activityComponent.
 * The two web view fragments share the base-class setup in injectWebView and then add their own
 * fields on top. Nothing is cached here, so objects built inline are new for each injected
 * fragment.
 */
package com.syverix.provider.di

import com.syverix.coreui.controller.PermissionController
import com.syverix.coreui.navigation.NavigationCoordinator
import com.syverix.identity.verify.VerifyIdentityFragment
import com.syverix.identity.verify.VerifyIdentityFragment_GeneratedInjector
import com.syverix.osslicenses.ui.OssLicensesListFragment
import com.syverix.osslicenses.ui.OssLicensesListFragment_GeneratedInjector
import com.syverix.osslicenses.ui.OssLicensesListFragment_MembersInjector
import com.syverix.provider.ui.common.webview.BaseWebViewFragment
import com.syverix.provider.ui.common.webview.BaseWebViewFragment_MembersInjector
import com.syverix.provider.ui.common.webview.WebViewFragment
import com.syverix.provider.ui.common.webview.WebViewFragment_GeneratedInjector
import com.syverix.provider.ui.common.webview.WebViewFragment_MembersInjector
import com.syverix.provider.ui.onboarding.WebOnboardingFragment
import com.syverix.provider.ui.onboarding.WebOnboardingFragment_GeneratedInjector
import com.syverix.provider.ui.onboarding.WebOnboardingFragment_MembersInjector
import androidx.fragment.app.FragmentActivity

/** The shell screens' fragment injectors, implemented by [ProviderFragmentComponent]. */
interface ShellFragmentInjectors :
    WebViewFragment_GeneratedInjector,
    WebOnboardingFragment_GeneratedInjector,
    OssLicensesListFragment_GeneratedInjector,
    VerifyIdentityFragment_GeneratedInjector {

    /**
     * The cast succeeds only when the implementing object is a ProviderFragmentComponent; any
     * other implementor throws ClassCastException on its first inject call.
     */
    private val component: ProviderFragmentComponent get() = this as ProviderFragmentComponent

    /**
     * Sets the BaseWebViewFragment fields that both WebViewFragment and WebOnboardingFragment rely
     * on, so each of them gets the same shared services.
     */
    private fun injectWebView(fragment: BaseWebViewFragment) {
        val shell = component.singletonComponent.shell
        BaseWebViewFragment_MembersInjector.setDeeplinkRouting(fragment, shell.deeplinkRouting)
        BaseWebViewFragment_MembersInjector.setCustomTabsService(fragment, shell.customTabsService)
        BaseWebViewFragment_MembersInjector.setWebViewNavigation(fragment, component.activityComponent.webViewNavigationController)
        BaseWebViewFragment_MembersInjector.setDispatchers(fragment, shell.dispatcherProvider)
        // A new PermissionController is built around component.fragment on each injection rather
        // than being shared between fragments.
        BaseWebViewFragment_MembersInjector.setPermissionController(fragment, PermissionController(component.fragment))
        BaseWebViewFragment_MembersInjector.setFileRepository(fragment, shell.fileRepository)
        // The user documents repository comes from the credentialing bindings, not from the shell
        // ones.
        BaseWebViewFragment_MembersInjector.setUserDocumentsRepository(fragment, component.singletonComponent.credentialing.userDocumentsRepository)
        BaseWebViewFragment_MembersInjector.setToastBroadcastSource(fragment, shell.toastBroadcastSource)
    }

    /**
     * Runs the shared base setup first, then adds the user auth provider that only WebViewFragment
     * takes.
     */
    override fun inject(webViewFragment: WebViewFragment) {
        injectWebView(webViewFragment)
        WebViewFragment_MembersInjector.setUserAuthProvider(webViewFragment, component.singletonComponent.shell.userAuthProvider)
    }

    override fun injectWebOnboardingFragment(webOnboardingFragment: WebOnboardingFragment) {
        injectWebView(webOnboardingFragment)
        val app = component.singletonComponent
        // The cast to FragmentActivity throws if the activity component's activity is not one, and
        // the coordinator is new for each injected fragment.
        WebOnboardingFragment_MembersInjector.injectNavigationCoordinator(
            webOnboardingFragment, NavigationCoordinator(component.activityComponent.activity as FragmentActivity)
        )
        WebOnboardingFragment_MembersInjector.injectLocalEventBroadcastSource(webOnboardingFragment, app.localEventBroadcastSource)
        WebOnboardingFragment_MembersInjector.injectUserAuthProvider(webOnboardingFragment, app.shell.userAuthProvider)
    }

    override fun inject(ossLicensesListFragment: OssLicensesListFragment) {
        OssLicensesListFragment_MembersInjector.injectWebViewNavigationController(
            ossLicensesListFragment, component.activityComponent.webViewNavigationController
        )
    }

    /** Its view model is all it needs; nothing is field-injected. */
    override fun inject(verifyIdentityFragment: VerifyIdentityFragment) = Unit
}
