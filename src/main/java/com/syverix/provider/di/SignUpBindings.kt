/*
 * Wires the older sign-up form. One ViewModelBindings entry builds SignUpViewModel from the
 * singleton component's account repository, analytics manager and dispatchers. A fragment injector
 * fills SignUpFragment's fields from the implementing ProviderFragmentComponent.
 */
package com.syverix.provider.di

import com.syverix.profile.registration.signup.SignUpFragment
import com.syverix.profile.registration.signup.SignUpFragment_GeneratedInjector
import com.syverix.profile.registration.signup.SignUpFragment_MembersInjector
import com.syverix.profile.registration.signup.SignUpViewModel
import com.syverix.profile.registration.signup.SignUpViewModel_Factory
import com.syverix.profile.registration.signup.SignUpViewModel_HiltModules_KeyModule_ProvideFactory

/** The older sign-up form's view model, added to [ViewModelBindings]. */
internal object SignUpViewModelBindings {
    val entries: List<ViewModelBindings.Entry> = listOf(
        ViewModelBindings.Entry(
            SignUpViewModel::class.java,
            { SignUpViewModel_HiltModules_KeyModule_ProvideFactory.provide() },
            { c ->
                val app = c.singletonComponent
                // Makes a new view model on each call; the three dependencies are the singleton
                // component's shared objects.
                SignUpViewModel_Factory.newInstance(app.accountRepository, app.analyticsManager, app.dispatcherProvider)
            }
        ),
    )
}

/** The older sign-up form's fragment injector, implemented once for [ProviderFragmentComponent]. */
interface SignUpFragmentInjectors : SignUpFragment_GeneratedInjector {

    /**
     * Throws ClassCastException if this interface is implemented by anything other than
     * ProviderFragmentComponent.
     */
    private val component: ProviderFragmentComponent get() = this as ProviderFragmentComponent

    override fun injectSignUpFragment(signUpFragment: SignUpFragment) {
        SignUpFragment_MembersInjector.injectAnalyticsManager(signUpFragment, component.singletonComponent.analyticsManager)
        // Service-messenger and web view navigation come from the fragment component itself, while
        // sign-in navigation comes from its activity component.
        SignUpFragment_MembersInjector.injectServiceMessengerNavigationController(signUpFragment, component.serviceMessengerNavigationController)
        SignUpFragment_MembersInjector.injectSignInNavigation(signUpFragment, component.activityComponent.signInNavigationController)
        SignUpFragment_MembersInjector.injectWebViewNavigation(signUpFragment, component.webViewNavigationController)
    }
}
