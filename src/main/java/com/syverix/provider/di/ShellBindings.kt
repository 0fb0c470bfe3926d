/*
 * Groups the app-wide bindings for the shell's screens, each built once on first read through a
 * lazy property and kept as long as the owning ProviderSingletonComponent. Shared pieces such as
 * dispatchers, strings, toasts, experimentation and analytics are plain getters that forward to
 * the component, so no second instance is created. New bindings are wired from the component's
 * Retrofit, Gson, preferences, account caches and credential store. Deep-link routing also pulls
 * from the credentialing and licensureW9 binding sets, so reading it first builds those too.
 */
package com.syverix.provider.di

import com.syverix.alerts.controller.CheckAlertsNotificationIndicatorController
import com.syverix.alerts.controller.CheckAlertsNotificationIndicatorController_Factory
import com.syverix.alerts.data.api.AlertsApi
import com.syverix.alerts.data.model.mapper.UserNotificationsResponseMapper
import com.syverix.alerts.data.module.AlertsDataModule_ProvideAlertsApiFactory
import com.syverix.alerts.data.module.AlertsDataModule_ProvideAlertsRepositoryFactory
import com.syverix.alerts.domain.repository.AlertsRepository
import com.syverix.alerts.preferences.AlertsPrefsProvider
import com.syverix.analytics.AnalyticsManager
import com.syverix.coredata.repository.account.AccountRefresher
import com.syverix.coredomain.repository.FileRepository
import com.syverix.coredomain.usecase.profile.GetAccountInfoProgressUseCase_Factory
import com.syverix.credentialing.domain.usecase.credentials.IsRegistrationJurisdictionFinishedUseCase_Factory
import com.syverix.credentialing.domain.usecase.specialty.GetUserSpecialtyUseCase_Factory
import com.syverix.credentialing.domain.usecase.userstates.GetUserStatesUseCase_Factory
import com.syverix.experimentation.domain.Experimentation
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.foundation.strings.StringsResource
import com.syverix.identity.IdentityAnalytics
import com.syverix.identity.data.IdentityRepositoryImpl
import com.syverix.identity.data.api.IdentityApi
import com.syverix.identity.domain.repository.IdentityRepository
import com.syverix.identity.domain.usecase.ProvideUserEmailUseCase
import com.syverix.networking.auth.user.UserAuthProvider
import com.syverix.osslicenses.core.module.OssLicensesModule
import com.syverix.osslicenses.core.module.OssLicensesModule_ProvideLicenseParserFactory
import com.syverix.osslicenses.core.parser.LicenseParser
import com.syverix.osslicenses.ui.mappers.LicenseArtifactMapper
import com.syverix.osslicenses.ui.mappers.LicenseArtifactMapper_Factory
import com.syverix.osslicenses.ui.parser.AssetLicenseParser
import com.syverix.profile.domain.usecase.licensure.IsRegistrationLicensureFinishedUseCase_Factory
import com.syverix.provider.common.injection.module.ProviderCoreModule_Companion_ProvideAssetLicenseParserFactory
import com.syverix.provider.common.injection.module.ProviderCoreModule_Companion_ProvideCustomTabsServiceFactory
import com.syverix.provider.common.injection.module.ProviderCoreModule_Companion_ProvideDeeplinkRoutingFactory
import com.syverix.provider.common.injection.module.ProviderCoreModule_Companion_ProvideFileRepositoryFactory
import com.syverix.provider.identity.ProvideUserEmailUseCaseImpl_Factory
import com.syverix.provider.ui.navigation.DeeplinkRouting
import com.syverix.provider.ui.navigation.DeeplinkRoutingImpl
import com.syverix.provider.ui.onboarding.WebOnboardingRedirectUrlProvider
import com.syverix.provider.ui.onboarding.WebOnboardingRedirectUrlProvider_Factory
import com.syverix.provider.ui.onboarding.WebOnboardingUrlProvider
import com.syverix.provider.ui.onboarding.WebOnboardingUrlProvider_Factory
import com.syverix.provider.ui.util.customtab.CustomTabsService
import com.syverix.toast.ToastBroadcastSource

/** App-wide bindings of the shell's screens (web views, licences, identity check, alerts), held once by [app]. */
class ShellBindings(private val app: ProviderSingletonComponent) {

    /**
     * Getters rather than lazy copies: each read goes to the component, which holds the only
     * instance.
     */
    val dispatcherProvider: DispatcherProvider get() = app.dispatcherProvider
    val stringsResource: StringsResource get() = app.stringsResource
    val toastBroadcastSource: ToastBroadcastSource get() = app.toastBroadcastSource
    val customTabsService: CustomTabsService by lazy { ProviderCoreModule_Companion_ProvideCustomTabsServiceFactory.provideCustomTabsService() }
    val deeplinkRouting: DeeplinkRouting by lazy {
        // credentialsCache is read once, and that same cache goes into both the specialty and the
        // states use case; the jurisdiction check is built from those two, while the account-info
        // and licensure checks use the shared accountRepository.
        val cache = app.credentialing.credentialsCache
        ProviderCoreModule_Companion_ProvideDeeplinkRoutingFactory.provideDeeplinkRouting(DeeplinkRoutingImpl(
            GetAccountInfoProgressUseCase_Factory.newInstance(app.accountRepository),
            IsRegistrationJurisdictionFinishedUseCase_Factory.newIsRegistrationJurisdictionFinishedUseCase(
                GetUserSpecialtyUseCase_Factory.createGetUserSpecialtyUseCase(cache, app.licensureW9.userSpecialtyRepository),
                GetUserStatesUseCase_Factory.createGetUserStatesUseCase(cache, app.licensureW9.userStatesRepository),
            ),
            IsRegistrationLicensureFinishedUseCase_Factory.newIsRegistrationLicensureFinishedUseCase(app.accountRepository),
        ))
    }
    val fileRepository: FileRepository by lazy { ProviderCoreModule_Companion_ProvideFileRepositoryFactory.provideFileRepository(app.context) }
    /**
     * Reads the same credential store that the auth interceptor and refresh delegate use.
     */
    val userAuthProvider: UserAuthProvider by lazy { UserAuthProvider(app.userCredentialStore) }
    /**
     * Gets the same repository and both caches the component's account bindings share, so a
     * refresh works on the objects accountObservable was built from.
     */
    val accountRefresher: AccountRefresher by lazy { AccountRefresher(app.accountRepository, app.accountCache, app.accountDtoCache) }

    // Experimentation and analytics
    val experimentation: Experimentation get() = app.experimentation
    val analyticsManager: AnalyticsManager get() = app.analyticsManager

    // Identity check
    val identityAnalytics: IdentityAnalytics by lazy { IdentityAnalytics(analyticsManager) }
    /**
     * IdentityApi is created straight from the shared Retrofit, once thanks to lazy, so identity
     * calls go through okHttpClient with its authenticator and interceptors.
     */
    val identityRepository: IdentityRepository by lazy { IdentityRepositoryImpl(app.retrofit.create(IdentityApi::class.java)) }
    val provideUserEmailUseCase: ProvideUserEmailUseCase by lazy { ProvideUserEmailUseCaseImpl_Factory.newInstance(app.accountRepository) }

    // Open-source licences
    val licenseParser: LicenseParser by lazy { OssLicensesModule_ProvideLicenseParserFactory.provideLicenseParser(OssLicensesModule(), app.gson) }
    val assetLicenseParser: AssetLicenseParser by lazy {
        // Reads from the application's assets through licenseParser.
        ProviderCoreModule_Companion_ProvideAssetLicenseParserFactory.provideAssetLicenseParser(app.context.assets, licenseParser)
    }
    val licenseArtifactMapper: LicenseArtifactMapper by lazy { LicenseArtifactMapper_Factory.newInstance() }

    // Web onboarding
    val webOnboardingUrlProvider: WebOnboardingUrlProvider by lazy {
        // Both onboarding URL providers take the same networkConfiguration that Retrofit is built
        // from, plus the shared strings.
        WebOnboardingUrlProvider_Factory.newInstance(app.networkConfiguration, stringsResource)
    }
    val webOnboardingRedirectUrlProvider: WebOnboardingRedirectUrlProvider by lazy {
        WebOnboardingRedirectUrlProvider_Factory.newInstance(app.networkConfiguration, stringsResource)
    }

    // Alerts
    val alertsApi: AlertsApi by lazy { AlertsDataModule_ProvideAlertsApiFactory.provideAlertsApi(app.retrofit) }
    val alertsRepository: AlertsRepository by lazy {
        // The response mapper is created here and is neither exposed nor shared.
        AlertsDataModule_ProvideAlertsRepositoryFactory.provideAlertsRepository(alertsApi, UserNotificationsResponseMapper())
    }
    /**
     * Uses the component's single SharedPreferences file, the one ProviderPrefsManager also wraps,
     * so alert keys share that file with the app's other prefs.
     */
    val alertsPrefsProvider: AlertsPrefsProvider by lazy { AlertsPrefsProvider(app.sharedPreferences) }
    val checkAlertsNotificationIndicatorController: CheckAlertsNotificationIndicatorController by lazy {
        // Combines the alerts repository with the stored alert prefs; both are this class's single
        // instances.
        CheckAlertsNotificationIndicatorController_Factory.newInstance(alertsRepository, alertsPrefsProvider)
    }
}
