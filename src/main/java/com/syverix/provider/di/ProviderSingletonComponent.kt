package com.syverix.provider.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.syverix.networking.UnAuthenticationRelay
import com.syverix.networking.auth.store.UserCredentialStore
import com.syverix.provider.app.ProviderPrefsManager
import com.syverix.provider.networking.ServerEnvironmentNetworkConfiguration
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent

/**
 * The app-wide component (Hilt's SingletonComponent, written by hand: no annotation processor
 * runs). Each binding is made once, on first use, and then held for the life of the app.
 *
 * Features add their app-wide bindings as a `val x by lazy { ... }` here (or, for a larger set,
 * as their own `XBindings(this)` class held here once), built through the tree's
 * `*_Factory.newInstance(...)` and module `provideX(...)` statics.
 */
class ProviderSingletonComponent(val application: Application) :
    RetainedComponentEntryPoints.BuilderEntryPoint(),
    GeneratedComponent,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    // --- Android ---
    val context: Context get() = application

    val sharedPreferences: SharedPreferences by lazy {
        application.getSharedPreferences(ProviderPrefsManager.PREFS_NAME, Context.MODE_PRIVATE)
    }

    val providerPrefsManager: ProviderPrefsManager by lazy { ProviderPrefsManager(sharedPreferences) }

    // --- Networking ---
    /** Reads the base URL setting (ServerEnvironment.BASE_URL_PROPERTY). */
    val networkConfiguration: ServerEnvironmentNetworkConfiguration by lazy { ServerEnvironmentNetworkConfiguration() }

    val gson: Gson by lazy { Gson() }

    val userCredentialStore: UserCredentialStore by lazy {
        UserCredentialStore(sharedPreferences, providerPrefsManager, gson)
    }

    val unAuthenticationRelay: UnAuthenticationRelay by lazy { UnAuthenticationRelay() }

    // --- Hilt entry points ---
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        object : ActivityRetainedComponentBuilder {
            private var holder: SavedStateHandleHolder? = null

            override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder): ActivityRetainedComponentBuilder =
                apply { holder = savedStateHandleHolder }

            override fun build() = ProviderActivityRetainedComponent(
                this@ProviderSingletonComponent,
                checkNotNull(holder) { "SavedStateHandleHolder not set" }
            )
        }

    /** No module contributes to the "disable the getContext() fix" set: the fix stays on. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
}
