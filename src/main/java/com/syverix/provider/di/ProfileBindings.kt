/*
 * Builds the repositories, use cases and one view-model factory that the profile and registration
 * screens draw on, all over the singleton component's Retrofit, account repository, account
 * refreshers and credentialing bindings. Properties declared by lazy are built on first read and
 * then reused; get() properties forward to the singleton on every read; the fun members build a
 * fresh use case per call around the shared repositories. The create-account and set-specialty use
 * cases take the same refresh use cases and credentials cache, so sign-up and later specialty
 * changes reload the same cached state. The payment-method factory passes its nullable argument
 * straight into each new view model.
 */
package com.syverix.provider.di

import com.syverix.analytics.AnalyticsManager
import com.syverix.coredata.model.common.mapper.StateMapper
import com.syverix.coredata.repository.account.AccountRefresher
import com.syverix.credentialing.data.api.UserDisciplineApi
import com.syverix.credentialing.data.mapper.discipline.DisciplineMapper
import com.syverix.credentialing.data.repository.UserDisciplineRepositoryImpl
import com.syverix.credentialing.domain.usecase.discipline.GetAvailableDisciplinesUseCase
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.foundation.strings.StringsResource
import com.syverix.profile.data.api.DisciplineApi
import com.syverix.profile.data.api.ProfileApi
import com.syverix.profile.data.di.ProfileDataModule
import com.syverix.profile.data.mapper.discipline.AvailableShiftCountErrorMapper
import com.syverix.profile.data.repository.DisciplineRepositoryImpl
import com.syverix.profile.data.repository.OnboardingStatesRepositoryImpl
import com.syverix.profile.data.repository.ProfileRepositoryImpl
import com.syverix.profile.domain.repository.DisciplineRepository
import com.syverix.profile.domain.repository.OnboardingStatesRepository
import com.syverix.profile.domain.repository.ProfileRepository
import com.syverix.profile.domain.usecase.discipline.cache.PreAccountDataCache
import com.syverix.toast.ToastBroadcastSource
import com.syverix.coredomain.usecase.credentials.RefreshCredentialsSectionsUseCase
import com.syverix.coredomain.usecase.credentials.SaveUserSpecialtyUseCase
import com.syverix.coredomain.usecase.userstates.RefreshUserStatesUseCase
import com.syverix.credentialing.data.repository.UserStatesRepositoryImpl_Factory
import com.syverix.credentialing.domain.usecase.userstates.RefreshUserStatesUseCaseImpl_Factory
import com.syverix.profile.domain.usecase.CreateAccountUseCase
import com.syverix.coredata.model.common.mapper.SpecialtyMapper
import com.syverix.credentialing.data.repository.UserSpecialtyRepositoryImpl_Factory
import com.syverix.credentialing.domain.repository.UserSpecialtyRepository
import com.syverix.credentialing.domain.usecase.licensure.GetLicensureSpecialtiesToAddUseCase
import com.syverix.credentialing.domain.usecase.specialty.GetUserAvailableSpecialtiesUseCase_Factory
import com.syverix.credentialing.domain.usecase.specialty.GetUserSpecialtyUseCase_Factory
import com.syverix.credentialing.domain.usecase.specialty.SetUserSpecialtyUseCase
import com.syverix.credentialing.domain.usecase.specialty.SetUserSpecialtyUseCase_Factory
import com.syverix.profile.data.api.ProfileNotificationsApi
import com.syverix.profile.data.repository.PhoneNumberRepositoryImpl
import com.syverix.profile.data.repository.ProfileNotificationsRepositoryImpl
import com.syverix.profile.domain.repository.PhoneNumberRepository
import com.syverix.profile.domain.repository.ProfileNotificationsRepository
import com.syverix.profile.domain.usecase.GetNotificationCategoriesUseCase
import com.syverix.payments.data.api.PaymentMethodApi
import com.syverix.payments.data.repository.PaymentMethodRepositoryImpl
import com.syverix.profile.data.repository.ProfilePaymentRepositoryImpl
import com.syverix.profile.domain.payment.UpdateDirectDepositPaymentUseCase
import com.syverix.profile.domain.repository.ProfilePaymentRepository
import com.syverix.profile.domain.usecase.payment.UpdatePaymentMethodUseCase
import com.syverix.profile.options.personal.payment.update.UpdatePaymentMethodViewModel
import com.syverix.profile.options.personal.payment.update.UpdatePaymentMethodViewModel_Factory
import retrofit2.Retrofit
import retrofit2.create

/**
 * The profile area's app-wide bindings (registration and profile settings), held once by
 * [ProviderSingletonComponent.profileBindings].
 */
class ProfileBindings(private val app: ProviderSingletonComponent) {

    // Shared pieces the profile screens use: the app's one instance of each.
    val dispatcherProvider: DispatcherProvider get() = app.dispatcherProvider
    val stringsResource: StringsResource get() = app.stringsResource
    val toastBroadcastSource: ToastBroadcastSource get() = app.toastBroadcastSource
    val analyticsManager: AnalyticsManager get() = app.analyticsManager

    /**
     * Only read while building the lazy APIs and repositories below, so each of those is created
     * from Retrofit once.
     */
    private val retrofit: Retrofit get() = app.retrofit

    /**
     * Both APIs come from the data module over the same Retrofit; reading a repository that needs
     * one builds that API first.
     */
    val disciplineApi: DisciplineApi by lazy { ProfileDataModule.provideDisciplineApi(retrofit) }
    val profileApi: ProfileApi by lazy { ProfileDataModule.provideProfileApi(retrofit) }

    /** Holds the discipline and ZIP chosen before an account exists, from selection to sign-up. */
    val preAccountDataCache: PreAccountDataCache by lazy { PreAccountDataCache() }

    /**
     * The error mapper is made together with the repository, so there is one of each.
     */
    val disciplineRepository: DisciplineRepository by lazy {
        DisciplineRepositoryImpl(disciplineApi, AvailableShiftCountErrorMapper())
    }
    val onboardingStatesRepository: OnboardingStatesRepository by lazy {
        OnboardingStatesRepositoryImpl(profileApi, StateMapper())
    }
    /**
     * The discipline repository here belongs to this use case alone and is built with it, over an
     * API made straight from Retrofit by the reified create extension rather than through the data
     * module.
     */
    val getAvailableDisciplinesUseCase: GetAvailableDisciplinesUseCase by lazy {
        GetAvailableDisciplinesUseCase(UserDisciplineRepositoryImpl(retrofit.create<UserDisciplineApi>(), DisciplineMapper()))
    }
    /**
     * Gets its own AccountRefresher, built from the account repository and both account caches,
     * where the other repositories in this class take the shell's shared refresher.
     */
    val profileRepository: ProfileRepository by lazy {
        ProfileRepositoryImpl(
            profileApi,
            app.accountRepository,
            AccountRefresher(app.accountRepository, app.accountCache, app.accountDtoCache),
        )
    }

    // Credentialing's use cases under the names registration asks for: the credentials cache
    // saves the specialty, the sections and user states are reloaded into the same cache.
    private val saveUserSpecialtyUseCase: SaveUserSpecialtyUseCase get() = app.credentialing.credentialsCache
    /**
     * Forwards to credentialing on every read; the public refreshCredentialsSections below returns
     * this same instance under the name callers use.
     */
    private val refreshCredentialsSectionsUseCase: RefreshCredentialsSectionsUseCase
        get() = app.credentialing.refreshCredentialsSectionsUseCase
    val refreshCredentialsSections: RefreshCredentialsSectionsUseCase get() = refreshCredentialsSectionsUseCase
    /**
     * Lazy, so create-account and set-specialty share one instance; its user-states repository is
     * built once here over the core credentials API and the shell's refresher.
     */
    val refreshUserStatesUseCase: RefreshUserStatesUseCase by lazy {
        RefreshUserStatesUseCaseImpl_Factory.createRefreshUserStatesUseCaseImpl(
            app.credentialing.credentialsCache,
            UserStatesRepositoryImpl_Factory.newInstance(app.credentialing.coreCredentialsApi, app.shell.accountRefresher, StateMapper()),
        )
    }

    /**
     * A new use case per call, taking the account repository, then the save, sections-refresh and
     * user-states-refresh steps in that order.
     */
    fun createAccountUseCase(): CreateAccountUseCase =
        CreateAccountUseCase(app.accountRepository, saveUserSpecialtyUseCase, refreshCredentialsSectionsUseCase, refreshUserStatesUseCase)

    /**
     * One specialty repository over the core credentials API and the account cache, shared by the
     * licensure and set-specialty use cases below.
     */
    private val userSpecialtyRepository: UserSpecialtyRepository by lazy {
        UserSpecialtyRepositoryImpl_Factory.newInstance(
            app.credentialing.coreCredentialsApi, app.accountCache, SpecialtyMapper(), app.shell.accountRefresher
        )
    }

    /**
     * Both inner use cases read the credentials cache first and fall back to the shared specialty
     * repository; a new pair is built per call.
     */
    fun getLicensureSpecialtiesToAddUseCase(): GetLicensureSpecialtiesToAddUseCase =
        GetLicensureSpecialtiesToAddUseCase(
            GetUserSpecialtyUseCase_Factory.createGetUserSpecialtyUseCase(app.credentialing.credentialsCache, userSpecialtyRepository),
            GetUserAvailableSpecialtiesUseCase_Factory.createGetUserAvailableSpecialtiesUseCase(app.credentialing.credentialsCache, userSpecialtyRepository),
        )

    /**
     * After saving, it reloads sections and user states through the same instances that
     * create-account uses.
     */
    fun setUserSpecialtyUseCase(): SetUserSpecialtyUseCase =
        SetUserSpecialtyUseCase_Factory.createSetUserSpecialtyUseCase(
            app.credentialing.credentialsCache, userSpecialtyRepository, refreshCredentialsSectionsUseCase, refreshUserStatesUseCase
        )

    /**
     * Built once; the text-message view models in ProfileOptionsViewModelBindings reach the
     * repository below through these bindings, so they share this API.
     */
    val profileNotificationsApi: ProfileNotificationsApi by lazy { ProfileDataModule.provideProfileNotificationsApi(retrofit) }
    val profileNotificationsRepository: ProfileNotificationsRepository by lazy {
        ProfileNotificationsRepositoryImpl(profileNotificationsApi, app.accountRepository, app.shell.accountRefresher)
    }
    val phoneNumberRepository: PhoneNumberRepository by lazy {
        PhoneNumberRepositoryImpl(profileApi, app.accountRepository, app.shell.accountRefresher)
    }
    /**
     * A new use case per call over the one notifications repository.
     */
    fun getNotificationCategoriesUseCase() = GetNotificationCategoriesUseCase(profileNotificationsRepository)

    /**
     * Direct-deposit updates go through this profile-API repository, a path apart from the
     * payment-method repository below.
     */
    val profilePaymentRepository: ProfilePaymentRepository by lazy {
        ProfilePaymentRepositoryImpl(profileApi, app.accountRepository, app.shell.accountRefresher)
    }
    fun updateDirectDepositPaymentUseCase() = UpdateDirectDepositPaymentUseCase(profilePaymentRepository)
    /**
     * Builds its own payment-method repository, so once PaymentsBindings' repository is also read
     * there are two instances over separate API objects.
     */
    private val updatePaymentMethodUseCase by lazy {
        UpdatePaymentMethodUseCase(PaymentMethodRepositoryImpl(retrofit.create<PaymentMethodApi>(), app.accountRepository, app.shell.accountRefresher))
    }
    /**
     * Not lazy: this object exists as soon as ProfileBindings does, yet each create call builds a
     * new view model and reads the payment use case only then. A null arg is passed through
     * unchanged.
     */
    val updatePaymentMethodViewModelFactory = object : UpdatePaymentMethodViewModel.Factory {
        override fun create(arg: com.syverix.coredomain.model.profile.PaymentMethod?): UpdatePaymentMethodViewModel =
            UpdatePaymentMethodViewModel_Factory.newInstance(
                arg, dispatcherProvider, app.accountRepository, updatePaymentMethodUseCase, analyticsManager, toastBroadcastSource
            )
    }
}
