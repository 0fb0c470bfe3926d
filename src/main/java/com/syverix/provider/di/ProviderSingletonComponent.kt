/*
 * Builds and holds the app's single instances of its app-wide dependencies, wiring each by hand
 * through module provider statics and factory newInstance calls. Apart from context, every binding
 * is a Kotlin lazy property: nothing is built until first read, each is built once under the
 * default synchronized mode, and a property may use one declared further down. Data flows from
 * SharedPreferences through the credential store, interceptors and refresh authenticator into one
 * OkHttpClient and one Retrofit, from which the APIs, repositories and feature binding classes are
 * made. Those binding classes receive this component, and the entry-point overrides let Hilt build
 * the activity-retained component.
 */
package com.syverix.provider.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.firebase.FirebaseAnalyticsApiProvider
import com.syverix.analytics.pendo.PendoAnalyticsApiProvider
import com.syverix.analytics.segment.SegmentAnalyticsApiProvider
import com.syverix.experimentation.domain.Experimentation
import com.syverix.experimentation.injection.module.ExperimentationModule_ProvideExperimentationFactory
import com.syverix.foundation.coroutines.DefaultDispatcherProvider
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.foundation.strings.StringsResource
import com.syverix.provider.common.injection.module.ProviderCoreModule_Companion_ProvideStringsResourceFactory
import com.syverix.toast.ToastBroadcastSource
import com.syverix.coredata.data.networking.api.account.AccountApi
import com.syverix.coredata.data.networking.api.misc.CoreMiscApi
import com.syverix.coredata.data.networking.api.profile.EmergencyContactsApi
import com.syverix.coredata.model.account.mapper.AccountAttendanceMapper_Factory
import com.syverix.coredata.model.account.mapper.AccountMapper
import com.syverix.coredata.model.common.mapper.AddressMapper
import com.syverix.coredata.model.common.mapper.SpecialtyMapper
import com.syverix.coredata.model.common.mapper.StateMapper
import com.syverix.coredata.repository.account.AccountCache
import com.syverix.coredata.repository.account.AccountDtoCache
import com.syverix.coredata.repository.account.AccountDtoCache_Factory
import com.syverix.coredata.repository.account.AccountRepositoryImpl
import com.syverix.coredata.repository.account.ExternalUserRegistration
import com.syverix.coredata.repository.account.ExternalUserRegistration_Factory
import com.syverix.iterable.IterableUserRegistrationStandIn
import com.syverix.coredata.repository.misc.AppVersionManager
import com.syverix.coredata.repository.misc.MiscDtoRepository
import com.syverix.coredomain.event.LocalEventBroadcastSource
import com.syverix.coredomain.repository.AccountObservable
import com.syverix.coredomain.repository.AccountRepository
import com.syverix.coreui.app.AppLaunchStateRepository
import com.syverix.navigation.app.AppBottomTabNavElementsResolver
import com.syverix.networking.AuthenticationDataSource
import com.syverix.networking.NetworkingCoreModule_Companion_ProvideConverterFactoryFactory
import com.syverix.networking.NetworkingCoreModule_Companion_ProvideGsonFactory
import com.syverix.networking.NetworkingCoreModule_Companion_ProvideImageOkhttpClientFactory
import com.syverix.networking.NetworkingCoreModule_Companion_ProvideOkHttpFactory
import com.syverix.networking.NetworkingCoreModule_Companion_ProvideRetrofitFactory
import com.syverix.networking.NetworkingCoreModule_Companion_ProvidesAuthenticationApiFactory
import com.syverix.networking.UnAuthenticationRelay
import com.syverix.networking.auth.AuthenticationApi
import com.syverix.networking.auth.refresh.OAuthRefreshAuthenticator
import com.syverix.networking.auth.refresh.OAuthRefreshAuthenticatorDelegate
import com.syverix.networking.auth.refresh.OAuthRefreshAuthenticatorDelegateImpl_Factory
import com.syverix.networking.auth.refresh.OAuthRefreshAuthenticator_Factory
import com.syverix.networking.auth.store.UserCredentialStore
import com.syverix.networking.interceptor.AppConfigHeaderInterceptor
import com.syverix.networking.interceptor.AuthorizationInterceptor
import com.syverix.networking.interceptor.ServerUrlInterceptor
import com.syverix.provider.app.AppLifecycleObserver
import com.syverix.provider.app.AppVersionProviderImpl
import com.syverix.provider.app.AppVersionProviderImpl_Factory
import com.syverix.provider.app.ProviderPrefsManager
import com.syverix.provider.common.injection.module.ApiModule_ProvideEmergencyContactsApiFactory
import com.syverix.provider.common.injection.module.ProviderCoreModule_Companion_ProvideAccountObservableFactory
import com.syverix.provider.common.injection.module.ProviderCoreModule_Companion_ProvideAccountServiceFactory
import com.syverix.provider.common.injection.module.ProviderCoreModule_Companion_ProvideAppBottomTabNavElementsResolverFactory
import com.syverix.provider.common.injection.module.ProviderCoreModule_Companion_ProvideAppLifecycleObserverFactory
import com.syverix.provider.common.injection.module.ProviderCoreModule_Companion_ProvideAppVersionManagerFactory
import com.syverix.provider.common.injection.module.ProviderCoreModule_Companion_ProvideCoreMiscApiFactory
import com.syverix.provider.common.injection.module.ProviderCoreModule_Companion_ProvideEventBroadcastSourceFactory
import com.syverix.provider.common.injection.module.ProviderCoreModule_Companion_ProvideUserCredentialStoreKeyProviderFactory
import com.syverix.provider.dev.ShakeHandler
import com.syverix.provider.networking.ServerEnvironmentNetworkConfiguration
import dagger.Lazy
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import timber.log.Timber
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
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    PickerEntryPoints {

    // --- Android ---
    val context: Context get() = application

    /**
     * One private SharedPreferences file, named by ProviderPrefsManager.PREFS_NAME, is handed to
     * the prefs manager, the credential store and, through ShellBindings, the alerts prefs
     * provider, so all three work on the same file.
     */
    val sharedPreferences: SharedPreferences by lazy {
        application.getSharedPreferences(ProviderPrefsManager.PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Wraps that same SharedPreferences instance; this manager in turn feeds the credential
     * store's key provider and the app lifecycle observer.
     */
    val providerPrefsManager: ProviderPrefsManager by lazy { ProviderPrefsManager(sharedPreferences) }

    // --- Networking ---
    /** Reads the base URL setting (ServerEnvironment.BASE_URL_PROPERTY). */
    val networkConfiguration: ServerEnvironmentNetworkConfiguration by lazy { ServerEnvironmentNetworkConfiguration() }

    /**
     * One Gson instance serves the credential store, the refresh authenticator, the Retrofit
     * converter and, in ShellBindings, the licence parser.
     */
    val gson: Gson by lazy { NetworkingCoreModule_Companion_ProvideGsonFactory.provideGson() }

    /**
     * Built on the shared preferences with a key provider derived from providerPrefsManager; the
     * auth interceptor, refresh delegate, lifecycle observer, account repository and
     * ShellBindings' UserAuthProvider all receive this same instance.
     */
    val userCredentialStore: UserCredentialStore by lazy {
        UserCredentialStore(
            sharedPreferences,
            ProviderCoreModule_Companion_ProvideUserCredentialStoreKeyProviderFactory.provideUserCredentialStoreKeyProvider(providerPrefsManager),
            gson
        )
    }

    /**
     * Only the refresh delegate receives this relay here, and it is the one instance for the app.
     */
    val unAuthenticationRelay: UnAuthenticationRelay by lazy { UnAuthenticationRelay() }

    /**
     * Read by the app-config interceptor's version function and by appVersionManager.
     */
    val appVersionProvider: AppVersionProviderImpl by lazy { AppVersionProviderImpl_Factory.newInstance() }

    // @AuthInterceptor, @UrlRequestInterceptor, @AppConfigInterceptor, @LoggingInterceptor
    val authInterceptor: Interceptor by lazy { AuthorizationInterceptor(userCredentialStore) }
    /**
     * Takes the same networkConfiguration that Retrofit and the web onboarding URL providers are
     * built from.
     */
    val urlRequestInterceptor: Interceptor by lazy { ServerUrlInterceptor(networkConfiguration) }
    val appConfigInterceptor: Interceptor by lazy {
        // The version name is handed over as a function, so appVersionProvider is only built and
        // consulted when the interceptor calls that function, not while the interceptor is
        // constructed.
        AppConfigHeaderInterceptor(application.packageName) { appVersionProvider.getVersionName() }
    }
    val loggingInterceptor: Interceptor by lazy {
        // Sends OkHttp's log lines to Timber under the tag OkHttp at debug level, so they appear
        // only where a Timber tree is planted; BASIC logs request and response lines without
        // headers or bodies.
        HttpLoggingInterceptor { message -> Timber.tag("OkHttp").d(message) }.apply {
            level = HttpLoggingInterceptor.Level.BASIC
        }
    }

    val authenticationApi: AuthenticationApi by lazy {
        // Created from retrofit, which itself needs okHttpClient; this is the link that closes the
        // cycle the refresh authenticator has to break.
        NetworkingCoreModule_Companion_ProvidesAuthenticationApiFactory.providesAuthenticationApi(retrofit)
    }
    val authenticationDataSource: AuthenticationDataSource by lazy { AuthenticationDataSource(authenticationApi) }
    val oAuthRefreshAuthenticatorDelegate: OAuthRefreshAuthenticatorDelegate by lazy {
        // Resolving this builds authenticationDataSource, authenticationApi and therefore retrofit
        // and okHttpClient.
        OAuthRefreshAuthenticatorDelegateImpl_Factory.newInstance(authenticationDataSource, userCredentialStore, unAuthenticationRelay)
    }
    /** The delegate is handed over lazily: it needs Retrofit, which needs this authenticator's client. */
    val oAuthRefreshAuthenticator: OAuthRefreshAuthenticator by lazy {
        // The dagger.Lazy wrapper defers that resolution until get() is called on it. Passing the
        // delegate directly would make okHttpClient's initializer re-enter itself through retrofit
        // on the same thread, and the synchronized lazy would recurse until the stack overflows.
        OAuthRefreshAuthenticator_Factory.newInstance(gson, Lazy { oAuthRefreshAuthenticatorDelegate })
    }

    val okHttpClient: OkHttpClient by lazy {
        // Main client for API traffic: it receives the refresh authenticator plus all four
        // interceptors; how they are attached is left to provideOkHttp.
        NetworkingCoreModule_Companion_ProvideOkHttpFactory.provideOkHttp(
            oAuthRefreshAuthenticator, loggingInterceptor, authInterceptor, urlRequestInterceptor, appConfigInterceptor
        )
    }
    /** @ImageNetworkClient */
    val imageOkHttpClient: OkHttpClient by lazy {
        // Separate client for images: it is given the auth, URL and logging interceptors plus the
        // context, but neither the app-config interceptor nor the refresh authenticator.
        NetworkingCoreModule_Companion_ProvideImageOkhttpClientFactory.provideImageOkhttpClient(
            context, authInterceptor, urlRequestInterceptor, loggingInterceptor
        )
    }
    val converterFactory: Converter.Factory by lazy {
        // Built from the shared gson, so Retrofit responses are parsed with the same Gson
        // configuration the credential store uses.
        NetworkingCoreModule_Companion_ProvideConverterFactoryFactory.provideConverterFactory(gson)
    }
    val retrofit: Retrofit by lazy {
        // The app's single Retrofit: every API here and in ShellBindings (identity, alerts) is
        // created from it, so all of them share okHttpClient, its interceptors and the base URL
        // setting from networkConfiguration.
        NetworkingCoreModule_Companion_ProvideRetrofitFactory.provideRetrofit(networkConfiguration, okHttpClient, converterFactory)
    }

    // --- APIs ---
    val accountApi: AccountApi by lazy { ProviderCoreModule_Companion_ProvideAccountServiceFactory.provideAccountService(retrofit) }
    /**
     * Its only reader in this component is miscDtoRepository.
     */
    val coreMiscApi: CoreMiscApi by lazy { ProviderCoreModule_Companion_ProvideCoreMiscApiFactory.provideCoreMiscApi(retrofit) }
    val emergencyContactsApi: EmergencyContactsApi by lazy {
        ApiModule_ProvideEmergencyContactsApiFactory.provideEmergencyContactsApi(retrofit)
    }

    // --- Account and app version ---
    val accountCache: AccountCache by lazy { AccountCache() }
    /**
     * accountCache and accountDtoCache are single instances handed to both accountRepository and
     * ShellBindings' AccountRefresher, so both work on the same cache objects.
     */
    val accountDtoCache: AccountDtoCache by lazy { AccountDtoCache_Factory.newInstance() }
    val accountObservable: AccountObservable by lazy {
        // Built from that same accountCache instance, so observers and the repository share one
        // cache.
        ProviderCoreModule_Companion_ProvideAccountObservableFactory.provideAccountObservable(accountCache)
    }
    val accountMapper: AccountMapper by lazy {
        // One StateMapper is made and given both to AddressMapper and directly to AccountMapper;
        // none of these mappers is exposed as its own binding.
        val stateMapper = StateMapper()
        AccountMapper(AddressMapper(stateMapper), stateMapper, SpecialtyMapper(), AccountAttendanceMapper_Factory.newInstance())
    }
    val accountRepository: AccountRepository by lazy {
        // externalUserRegistration is declared below; the lazy initializer only runs on first
        // read, after construction, so the forward reference works, and building the repository
        // also builds analyticsManager and experimentation.
        AccountRepositoryImpl(accountApi, accountMapper, accountCache, accountDtoCache, userCredentialStore, externalUserRegistration)
    }
    /** Registers the signed-in user with the SDKs (Bugsnag, analytics, experimentation, Iterable) and forgets them on log-out. */
    internal val externalUserRegistration: ExternalUserRegistration by lazy {
        // Receives the same analyticsManager and experimentation instances that the rest of the
        // app reads from this component.
        ExternalUserRegistration_Factory.newInstance(IterableUserRegistrationStandIn, analyticsManager, experimentation)
    }
    val miscDtoRepository: MiscDtoRepository by lazy { MiscDtoRepository(coreMiscApi) }
    val appVersionManager: AppVersionManager by lazy {
        // Combines data fetched through coreMiscApi via miscDtoRepository with the local
        // appVersionProvider; both are the shared instances above.
        ProviderCoreModule_Companion_ProvideAppVersionManagerFactory.provideAppVersionManager(miscDtoRepository, appVersionProvider)
    }

    // --- App shell ---
    val appLaunchStateRepository: AppLaunchStateRepository by lazy { AppLaunchStateRepository() }
    val localEventBroadcastSource: LocalEventBroadcastSource by lazy {
        ProviderCoreModule_Companion_ProvideEventBroadcastSourceFactory.provideEventBroadcastSource()
    }
    /**
     * Built with the application context held by this component.
     */
    val shakeHandler: ShakeHandler by lazy { ShakeHandler(context) }
    val appLifecycleObserver: AppLifecycleObserver by lazy {
        // Every argument is the single instance defined above, so the observer shares launch
        // state, prefs, the event source, the shake handler and the credential store with every
        // other reader of those bindings.
        ProviderCoreModule_Companion_ProvideAppLifecycleObserverFactory.provideAppLifecycleObserver(
            appLaunchStateRepository, providerPrefsManager, localEventBroadcastSource, shakeHandler, userCredentialStore
        )
    }
    val appBottomTabNavElementsResolver: AppBottomTabNavElementsResolver by lazy {
        ProviderCoreModule_Companion_ProvideAppBottomTabNavElementsResolverFactory.provideAppBottomTabNavElementsResolver()
    }

    // --- Shared core, one of each for the whole app ---
    val dispatcherProvider: DispatcherProvider by lazy { DefaultDispatcherProvider() }
    val stringsResource: StringsResource by lazy {
        // Built from the application context; the toast source and ShellBindings' onboarding URL
        // providers reuse this one instance.
        ProviderCoreModule_Companion_ProvideStringsResourceFactory.provideStringsResource(context)
    }
    /** Shown by the activity's ToastBroadcastCollector. */
    val toastBroadcastSource: ToastBroadcastSource by lazy { ToastBroadcastSource(stringsResource) }
    /**
     * One Experimentation for the app, built from the application context;
     * externalUserRegistration and analyticsManager receive this same instance.
     */
    val experimentation: Experimentation by lazy { ExperimentationModule_ProvideExperimentationFactory.provideExperimentation(context) }
    val analyticsManager: AnalyticsManager by lazy {
        // The list of three analytics providers is built once here, alongside the shared
        // experimentation instance.
        AnalyticsManager(listOf(SegmentAnalyticsApiProvider(), FirebaseAnalyticsApiProvider(), PendoAnalyticsApiProvider()), experimentation)
    }

    /** Shared core pieces and the shift screens' bindings. */
    val shiftBindings: ShiftBindings by lazy { ShiftBindings(this) }
    val explore: ExploreBindings by lazy { ExploreBindings(this) }

    /** The shell screens' bindings (web views, licences, identity check, alerts). */
    val shell: ShellBindings by lazy { ShellBindings(this) }
    val profileBindings: ProfileBindings by lazy { ProfileBindings(this) }
    // --- Features ---
    val credentialing: CredentialingBindings by lazy { CredentialingBindings(this) }
    /**
     * Each binding class is given this component and is built once on first access; ShellBindings
     * reads credentialing and licensureW9 when building deep-link routing, so first use of shell
     * routing can build those sets too.
     */
    val address: AddressBindings by lazy { AddressBindings(this) }
    val licensureW9: LicensureW9Bindings by lazy { LicensureW9Bindings(this) }
    val skills: SkillBindings by lazy { SkillBindings(this) }
    val payments: PaymentsBindings by lazy { PaymentsBindings(this) }
    val homeBase: HomeBaseBindings by lazy { HomeBaseBindings(this) }
    val invoicing: InvoicingBindings by lazy { InvoicingBindings(this) }
    // --- Hilt entry points ---
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        object : ActivityRetainedComponentBuilder {
            // Filled by savedStateHandleHolder; each retainedComponentBuilder() call returns a new
            // builder with its own empty slot.
            private var holder: SavedStateHandleHolder? = null

            override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder): ActivityRetainedComponentBuilder =
                apply { holder = savedStateHandleHolder }

            // Throws IllegalStateException if savedStateHandleHolder was not called first; the
            // retained component gets this singleton so it can reach the app-wide bindings.
            override fun build() = ProviderActivityRetainedComponent(
                this@ProviderSingletonComponent,
                checkNotNull(holder) { "SavedStateHandleHolder not set" }
            )
        }

    /** No module contributes to the "disable the getContext() fix" set: the fix stays on. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
}
