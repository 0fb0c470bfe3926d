/*
 * Binds the app's interfaces to implementations for injection, with every binding a @Provides
 * function on the companion object. Several are aliases that return an injected object under
 * another type. Among them, one ProviderPrefsManager serves five provider interfaces. Others build
 * from the shared Retrofit or the Context. No function here carries a scope annotation, so any
 * reuse of a result is up to the component.
 */
package com.syverix.provider.common.injection.module

import android.content.Context
import android.content.res.AssetManager
import com.syverix.coredomain.repository.FileRepository
import com.syverix.credentialing.ui.components.CredentialsUiStateProvider
import com.syverix.invoicing.InvoicingUiStateProvider
import com.syverix.coreui.controller.CameraProvider
import com.syverix.coreui.controller.FileCameraProvider
import com.syverix.foundation.strings.StringsResource
import com.syverix.osslicenses.core.parser.LicenseParser
import com.syverix.osslicenses.ui.parser.AssetLicenseParser
import com.syverix.provider.data.repository.file.FileProviderFileRepository
import com.syverix.provider.data.repository.resources.AndroidStringsResource
import com.syverix.provider.ui.navigation.DeeplinkRouting
import com.syverix.provider.ui.navigation.DeeplinkRoutingImpl
import com.syverix.provider.ui.util.customtab.CustomTabsService
import com.syverix.provider.ui.util.customtab.CustomTabsServiceImpl
import com.syverix.coredata.data.networking.api.account.AccountApi
import com.syverix.coredata.data.networking.api.misc.CoreMiscApi
import com.syverix.coredata.data.networking.api.shift.CoreShiftsApi
import com.syverix.earnings.EarningsConsolidator
import com.syverix.earnings.data.model.mapper.EarningsMapper
import com.syverix.coredata.repository.account.AccountCache
import com.syverix.coredata.repository.misc.AppVersionManager
import com.syverix.coredata.repository.misc.AppVersionManagerImpl
import com.syverix.coredata.repository.misc.MiscDtoRepository
import com.syverix.coredomain.event.LocalEventBroadcastSource
import com.syverix.coredomain.repository.AccountObservable
import com.syverix.coreui.app.AppLaunchStateRepository
import com.syverix.foundation.time.CurrentDateTimeProvider
import com.syverix.foundation.time.SystemCurrentDateTimeProvider
import com.syverix.navigation.app.AppBottomTabNavElementsResolver
import com.syverix.networking.auth.store.UserCredentialStore
import com.syverix.networking.auth.store.UserCredentialStoreKeyProvider
import com.syverix.provider.app.AppLifecycleObserver
import com.syverix.provider.app.AppVersionProviderImpl
import com.syverix.provider.app.ProviderAppUiStateProvider
import com.syverix.provider.app.ProviderPrefsManager
import com.syverix.navigation.app.AppUiStateProvider
import com.syverix.provider.data.networking.api.account.AccountApiRetrofit
import com.syverix.provider.data.networking.api.integration.ProviderService
import com.syverix.provider.dev.ShakeHandler
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * The app's own bindings (Hilt's SingletonComponent). Its `provideX` functions are called through
 * the tree's `ProviderCoreModule_Companion_ProvideXFactory` statics by the hand-written component
 * (provider/di); each feature's provides join here as its types join the build.
 */
@Module
abstract class ProviderCoreModule {
    /**
     * Annotating the companion lets Dagger call these functions without an instance of the
     * abstract outer class.
     */
    @Module
    companion object {
        /**
         * The same AccountCache object serves as AccountObservable.
         */
        @Provides
        fun provideAccountObservable(accountCache: AccountCache): AccountObservable = accountCache

        /**
         * Retrofit creates ProviderService.AccountService, which AccountApiRetrofit adapts to
         * AccountApi. The two APIs below are Retrofit interfaces used directly.
         */
        @Provides
        fun provideAccountService(retrofit: Retrofit): AccountApi =
            AccountApiRetrofit(retrofit.create(ProviderService.AccountService::class.java))

        @Provides
        fun provideCoreMiscApi(retrofit: Retrofit): CoreMiscApi = retrofit.create(CoreMiscApi::class.java)

        @Provides
        fun provideCoreShiftsApi(retrofit: Retrofit): CoreShiftsApi = retrofit.create(CoreShiftsApi::class.java)

        @Provides
        fun provideEarningsMapper(): EarningsMapper = EarningsMapper()

        @Provides
        fun provideEarningsConsolidator(): EarningsConsolidator = EarningsConsolidator()

        /**
         * AppVersionProviderImpl is injected as the concrete class rather than through an
         * interface.
         */
        @Provides
        fun provideAppVersionManager(
            miscDtoRepository: MiscDtoRepository,
            appVersionProviderImpl: AppVersionProviderImpl
        ): AppVersionManager = AppVersionManagerImpl(miscDtoRepository, appVersionProviderImpl)

        @Provides
        fun provideAppBottomTabNavElementsResolver(): AppBottomTabNavElementsResolver = AppBottomTabNavElementsResolver()

        /**
         * Arguments are passed in constructor order. ProviderApplication registers the component's
         * appLifecycleObserver with ProcessLifecycleOwner, and ProviderPrefsManager is where this
         * observer keeps its refresh times.
         */
        @Provides
        fun provideAppLifecycleObserver(
            appLaunchStateRepository: AppLaunchStateRepository,
            providerPrefsManager: ProviderPrefsManager,
            localEventBroadcastSource: LocalEventBroadcastSource,
            shakeHandler: ShakeHandler,
            userCredentialStore: UserCredentialStore
        ): AppLifecycleObserver = AppLifecycleObserver(
            appLaunchStateRepository,
            providerPrefsManager,
            localEventBroadcastSource,
            shakeHandler,
            userCredentialStore
        )

        /**
         * Bound to the system clock implementation.
         */
        @Provides
        fun provideCurrentDateProvider(): CurrentDateTimeProvider = SystemCurrentDateTimeProvider()

        /** One bus per component: the component holds the result once. */
        @Provides
        fun provideEventBroadcastSource(): LocalEventBroadcastSource = LocalEventBroadcastSource()

        /**
         * ProviderPrefsManager supplies "user_credentials" as the key, constant for the app's
         * life.
         */
        @Provides
        fun provideUserCredentialStoreKeyProvider(providerPrefsManager: ProviderPrefsManager): UserCredentialStoreKeyProvider =
            providerPrefsManager

        /**
         * ProviderPrefsManager does not declare AppUiStateProvider itself; it reaches that type
         * through one of the interfaces it implements.
         */
        @Provides
        fun provideAppUiStateProvider(providerPrefsManager: ProviderPrefsManager): AppUiStateProvider = providerPrefsManager

        @Provides
        fun provideProviderAppUiStateProvider(providerPrefsManager: ProviderPrefsManager): ProviderAppUiStateProvider =
            providerPrefsManager

        /**
         * Like the bindings above, this returns the same prefs manager under another interface.
         */
        @Provides
        fun provideCredentialsUiStateProvider(providerPrefsManager: ProviderPrefsManager): CredentialsUiStateProvider =
            providerPrefsManager

        @Provides
        fun provideInvoicingUiStateProvider(providerPrefsManager: ProviderPrefsManager): InvoicingUiStateProvider = providerPrefsManager

        /**
         * Bound to the Android implementation built on the injected Context.
         */
        @Provides
        fun provideStringsResource(context: Context): StringsResource = AndroidStringsResource(context)

        @Provides
        fun provideCustomTabsService(): CustomTabsService = CustomTabsServiceImpl()

        @Provides
        fun provideDeeplinkRouting(deeplinkRoutingImpl: DeeplinkRoutingImpl): DeeplinkRouting = deeplinkRoutingImpl

        /**
         * A new FileProviderFileRepository is built from the Context on each call.
         */
        @Provides
        fun provideFileRepository(context: Context): FileRepository = FileProviderFileRepository(context)

        /**
         * Builds its own FileProviderFileRepository rather than taking the FileRepository bound
         * above, so the camera does not share that instance.
         */
        @Provides
        fun provideCameraController(context: Context): CameraProvider = FileCameraProvider(FileProviderFileRepository(context))

        /**
         * Combines the injected AssetManager and LicenseParser; both are bound outside this
         * module.
         */
        @Provides
        fun provideAssetLicenseParser(assetManager: AssetManager, licenseParser: LicenseParser): AssetLicenseParser =
            AssetLicenseParser(assetManager, licenseParser)
    }
}
