/*
 * Lists, as ViewModelBindings entries, how the shell screens' view models are keyed and built.
 * Each Entry pairs a view model class with a key lambda and a builder lambda. The builder takes a
 * component and constructs a fresh instance from the shared objects on its singletonComponent,
 * mostly the shell bindings.
 */
package com.syverix.provider.di

import com.syverix.alerts.ui.AlertsViewModel
import com.syverix.identity.verify.VerifyIdentityViewModel
import com.syverix.identity.verify.VerifyIdentityViewModel_Factory
import com.syverix.identity.verify.VerifyIdentityViewModel_HiltModules_KeyModule_ProvideFactory
import com.syverix.osslicenses.ui.OssLicensesViewModel
import com.syverix.osslicenses.ui.OssLicensesViewModel_Factory
import com.syverix.osslicenses.ui.OssLicensesViewModel_HiltModules_KeyModule_ProvideFactory
import com.syverix.provider.ui.onboarding.WebOnboardingViewModel
import com.syverix.provider.ui.onboarding.WebOnboardingViewModel_Factory
import com.syverix.provider.ui.onboarding.WebOnboardingViewModel_HiltModules_KeyModule_ProvideFactory
import com.syverix.provider.di.ViewModelBindings.Entry

/** The view models of the shell's screens. AlertsViewModel has no generated files in the tree. */
object ShellViewModelEntries {

    val entries: List<Entry> = listOf(
        Entry(OssLicensesViewModel::class.java, { OssLicensesViewModel_HiltModules_KeyModule_ProvideFactory.provide() }) { c ->
            val shell = c.singletonComponent.shell
            // Runs once per view model creation, and the parser, dispatchers and mapper are read
            // from the shell bindings at that moment.
            OssLicensesViewModel_Factory.newInstance(shell.assetLicenseParser, shell.dispatcherProvider, shell.licenseArtifactMapper)
        },
        Entry(VerifyIdentityViewModel::class.java, { VerifyIdentityViewModel_HiltModules_KeyModule_ProvideFactory.provide() }) { c ->
            val shell = c.singletonComponent.shell
            VerifyIdentityViewModel_Factory.newInstance(
                shell.identityRepository, shell.provideUserEmailUseCase, shell.identityAnalytics, shell.dispatcherProvider
            )
        },
        Entry(WebOnboardingViewModel::class.java, { WebOnboardingViewModel_HiltModules_KeyModule_ProvideFactory.provide() }) { c ->
            val app = c.singletonComponent
            // This builder mixes objects taken straight from the singleton component, the network
            // configuration and the account observable, with objects from its shell bindings.
            WebOnboardingViewModel_Factory.newInstance(
                app.networkConfiguration, app.shell.webOnboardingUrlProvider, app.shell.webOnboardingRedirectUrlProvider,
                app.shell.accountRefresher, app.accountObservable, app.shell.dispatcherProvider
            )
        },
        Entry(AlertsViewModel::class.java, { true }) { c ->
            AlertsViewModel(c.singletonComponent.shell.alertsRepository, c.singletonComponent.accountObservable, c.singletonComponent.shell.dispatcherProvider)
        },
    )
}
