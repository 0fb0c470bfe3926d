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

    private val retrofit: Retrofit get() = app.retrofit

    val disciplineApi: DisciplineApi by lazy { ProfileDataModule.provideDisciplineApi(retrofit) }
    val profileApi: ProfileApi by lazy { ProfileDataModule.provideProfileApi(retrofit) }

    /** Holds the discipline and ZIP chosen before an account exists, from selection to sign-up. */
    val preAccountDataCache: PreAccountDataCache by lazy { PreAccountDataCache() }

    val disciplineRepository: DisciplineRepository by lazy {
        DisciplineRepositoryImpl(disciplineApi, AvailableShiftCountErrorMapper())
    }
    val onboardingStatesRepository: OnboardingStatesRepository by lazy {
        OnboardingStatesRepositoryImpl(profileApi, StateMapper())
    }
    val getAvailableDisciplinesUseCase: GetAvailableDisciplinesUseCase by lazy {
        GetAvailableDisciplinesUseCase(UserDisciplineRepositoryImpl(retrofit.create<UserDisciplineApi>(), DisciplineMapper()))
    }
    val profileRepository: ProfileRepository by lazy {
        ProfileRepositoryImpl(
            profileApi,
            app.accountRepository,
            AccountRefresher(app.accountRepository, app.accountCache, app.accountDtoCache),
        )
    }
}
