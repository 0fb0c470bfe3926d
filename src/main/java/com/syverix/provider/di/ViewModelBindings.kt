/*
 * Gathers, per view model class, a key flag and a builder that takes a ProviderViewModelComponent,
 * then serves them as three maps: keys(), providers() and assistedFactories(). The local entries
 * are joined with the feature lists once, when the object is first used. keys() also merges the
 * assisted keys of other bindings objects, while providers() covers only entries. Those assisted
 * view models get their factories from assistedFactories() instead.
 */
package com.syverix.provider.di

import androidx.lifecycle.ViewModel
import com.syverix.credentialing.hepb.HepBViewModel
import com.syverix.credentialing.oai.OAILoadingViewModel
import com.syverix.credentialing.oai.OAILoadingViewModel_HiltModules_KeyModule_ProvideFactory
import com.syverix.credentialing.oai.OAISKPolicyViewModel
import com.syverix.credentialing.oai.OAISKPolicyViewModel_HiltModules_KeyModule_ProvideFactory
import com.syverix.credentialing.hepb.HepBViewModel_HiltModules_KeyModule_ProvideFactory
import com.syverix.provider.ui.common.AppStateViewModel
import com.syverix.provider.ui.common.SplashScreenViewModel
import com.syverix.provider.ui.common.SplashScreenViewModel_Factory
import com.syverix.provider.ui.common.SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory
import javax.inject.Provider

/**
 * The @HiltViewModel set: keys (Hilt 2.51: Class<?> → Boolean, from each
 * `*_HiltModules_KeyModule_ProvideFactory.provide()`) and providers (built through each
 * `*_Factory.newInstance(...)`).
 *
 * A feature adds its view models as one more [Entry] in [entries].
 */
object ViewModelBindings {

    /**
     * key runs only when keys() is called. create runs on every get() of the Provider that
     * providers() wraps around it, and nothing is cached here.
     */
    class Entry(
        val viewModelClass: Class<out ViewModel>,
        val key: () -> Boolean,
        val create: (ProviderViewModelComponent) -> ViewModel
    )

    /**
     * Order matters for duplicates: associate keeps the last entry for a class. A feature list
     * that repeats one of the five local classes therefore replaces its key and builder.
     */
    private val entries: List<Entry> = listOf(
        Entry(
            OAILoadingViewModel::class.java,
            { OAILoadingViewModel_HiltModules_KeyModule_ProvideFactory.provideKey() },
            { c -> c.singletonComponent.credentialing.oaiLoadingViewModel() }
        ),
        Entry(
            OAISKPolicyViewModel::class.java,
            { OAISKPolicyViewModel_HiltModules_KeyModule_ProvideFactory.provideKey() },
            { c -> c.singletonComponent.credentialing.oaiSKPolicyViewModel() }
        ),
        Entry(
            HepBViewModel::class.java,
            { HepBViewModel_HiltModules_KeyModule_ProvideFactory.provideKey() },
            { c -> c.singletonComponent.credentialing.hepBViewModel() }
        ),
        Entry(
            SplashScreenViewModel::class.java,
            { SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide() },
            { SplashScreenViewModel_Factory.newInstance() }
        ),
        // AppStateViewModel has no generated files in the tree: it is keyed and built here.
        Entry(
            AppStateViewModel::class.java,
            { true },
            { c ->
                val app = c.singletonComponent
                // Built by hand from ten singleton-component dependencies in constructor order, so
                // every Provider.get() makes a new AppStateViewModel.
                AppStateViewModel(
                    app.networkConfiguration, app.userCredentialStore, app.unAuthenticationRelay,
                    app.appLaunchStateRepository, app.appVersionManager, app.accountRepository,
                    app.accountCache, app.accountDtoCache, app.providerPrefsManager, app.localEventBroadcastSource
                )
            }
        )
    ) + ShiftViewModelBindings.entries + ShellViewModelEntries.entries + OaiViewModelEntries.entries + ProfileViewModelBindings.entries +
        AddressViewModelBindings.entries + SkillBindings.entries + HomeBaseBindings.entries + SignUpViewModelBindings.entries +
        ProfileOptionsViewModelBindings.entries

    /**
     * Each call runs every key lambda again. With map +, the right-hand map wins, so an assisted
     * key for a class already in entries overrides that entry's key.
     */
    fun keys(): Map<Class<*>, Boolean> = entries.associate { it.viewModelClass to it.key() } + ProfileViewModelBindings.assistedKeys() + SkillBindings.assistedKeys() +
        ExploreBindings.assistedKeys() + PaymentsBindings.assistedKeys() + InvoicingBindings.assistedKeys()

    /**
     * The component is captured now but create runs only when the Provider's get() is called.
     * Classes that have only assisted keys are absent from this map.
     */
    fun providers(component: ProviderViewModelComponent): Map<Class<*>, Provider<ViewModel>> =
        entries.associate { entry -> entry.viewModelClass to Provider { entry.create(component) } }

    /**
     * Values are typed Any, so the caller must cast each factory to its own type. A class named by
     * two bindings objects keeps the later object's factory.
     */
    fun assistedFactories(component: ProviderViewModelComponent): Map<Class<*>, Any> =
        ProfileViewModelBindings.assistedFactories(component) + SkillBindings.assistedFactories(component) +
            ExploreBindings.assistedFactories(component) + PaymentsBindings.assistedFactories(component) +
            InvoicingBindings.assistedFactories(component)
}
