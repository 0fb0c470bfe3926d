/*
 * Builds the licensure, state, specialty, skill, property-credential and W-9 wiring on top of the
 * credentialing and address bindings. The four repositories are lazy, so each is built once per
 * bindings object. Use cases are get() properties that construct new instances on every read and
 * so act as thin wrappers over the shared caches and repositories. Most write use cases take
 * refreshSections as a dependency; state add and remove also take refreshDocuments. The two
 * property-credential factories are eager objects whose create builds a view model per
 * PropertyCredentialType. Other bindings read several members here, for example the
 * missing-credentials factory's skill and state use cases.
 */
package com.syverix.provider.di

import com.syverix.analytics.usecase.SendOnboardingActionAnalyticsEventUseCase
import com.syverix.coredata.model.common.mapper.SpecialtyMapper
import com.syverix.coredata.model.common.mapper.StateMapper
import com.syverix.coredata.model.common.skill.mapper.SkillDetailsMapper
import com.syverix.coredata.model.common.skill.mapper.SkillExperienceDtoMapper
import com.syverix.coredata.model.common.skill.mapper.SkillMapper
import com.syverix.coredomain.usecase.misc.GetAvailableSkillsUseCase
import com.syverix.credentialing.data.di.CredentialingDataModule
import com.syverix.credentialing.data.mapper.credentials.CredentialStatusMapper_Factory
import com.syverix.credentialing.data.mapper.credentials.CredentialStatusTypeMapper_Factory
import com.syverix.credentialing.data.mapper.licensure.AtpDefinitionMapper
import com.syverix.credentialing.data.mapper.licensure.LicenseValidationDataMapper
import com.syverix.credentialing.data.mapper.licensure.LicensureInfoMapper
import com.syverix.credentialing.data.mapper.licensure.LicensureTypeDtoMapper
import com.syverix.credentialing.data.mapper.licensure.LicensureTypeMapper
import com.syverix.credentialing.data.mapper.licensure.LookupDefinitionMapper
import com.syverix.credentialing.data.mapper.licensure.MultiStateMapper
import com.syverix.credentialing.data.mapper.licensure.RequiredValidationDataInputMapper
import com.syverix.credentialing.data.model.skill.experience.SkillExperienceRequestDtoMapper
import com.syverix.credentialing.data.repository.UserLicensuresRepositoryImpl
import com.syverix.credentialing.data.repository.UserSkillsRepositoryImpl
import com.syverix.credentialing.data.repository.UserSpecialtyRepositoryImpl
import com.syverix.credentialing.data.repository.UserStatesRepositoryImpl
import com.syverix.credentialing.domain.repository.UserLicensuresRepository
import com.syverix.credentialing.domain.repository.UserSkillsRepository
import com.syverix.credentialing.domain.repository.UserSpecialtyRepository
import com.syverix.credentialing.domain.repository.UserStatesRepository
import com.syverix.credentialing.domain.usecase.RefreshCredentialingModuleDocumentsUseCase
import com.syverix.credentialing.domain.usecase.licensure.GetLicensureByIdUseCase
import com.syverix.credentialing.domain.usecase.licensure.GetLicensureSpecialtiesToAddUseCase
import com.syverix.credentialing.domain.usecase.licensure.GetLicensureStatesToAddUseCase
import com.syverix.credentialing.domain.usecase.licensure.GetLicensuresUseCase
import com.syverix.credentialing.domain.usecase.licensure.UpdateLicensureDataUseCase
import com.syverix.credentialing.domain.usecase.misc.UpdateW9DataUseCase
import com.syverix.credentialing.domain.usecase.property.AddPropertyCredentialUseCase
import com.syverix.credentialing.domain.usecase.property.GetAvailablePropertyCredentialsUseCase
import com.syverix.credentialing.domain.usecase.property.GetUserPropertyCredentialsUseCase
import com.syverix.credentialing.domain.usecase.property.RemovePropertyCredentialUseCase
import com.syverix.credentialing.domain.usecase.skill.AddUserSkillUseCase
import com.syverix.credentialing.domain.usecase.skill.GetAvailableUserSkillsUseCase
import com.syverix.credentialing.domain.usecase.skill.GetUserSkillsUseCase
import com.syverix.credentialing.domain.usecase.skill.RemoveUserSkillUseCase
import com.syverix.credentialing.domain.usecase.specialty.GetUserAvailableSpecialtiesUseCase
import com.syverix.credentialing.domain.usecase.specialty.GetUserSpecialtyUseCase
import com.syverix.credentialing.domain.usecase.specialty.SetUserSpecialtyUseCase
import com.syverix.credentialing.domain.usecase.userstates.AddUserStateUseCase
import com.syverix.credentialing.domain.usecase.userstates.GetUserStatesUseCase
import com.syverix.credentialing.domain.usecase.userstates.RefreshUserStatesUseCaseImpl
import com.syverix.credentialing.domain.usecase.userstates.RemoveUserStateUseCase
import com.syverix.credentialing.domain.model.property.PropertyCredentialType
import com.syverix.credentialing.propertycredential.AddPropertyCredentialViewModel
import com.syverix.credentialing.propertycredential.AddPropertyCredentialViewModel_Factory
import com.syverix.credentialing.propertycredential.PropertyCredentialViewModel
import com.syverix.credentialing.propertycredential.PropertyCredentialViewModel_Factory
import com.syverix.credentialing.w9.reducer.W9FormBusinessStateReducer
import com.syverix.credentialing.w9.reducer.W9FormIndividualStateReducer
import com.syverix.credentialing.w9.reducer.W9FormReducer
import com.syverix.credentialing.w9.reducer.W9FormSingleMemberStateReducer

/** Licences, W-9 and property credentials (states, skills): repositories and use cases, held once. */
class LicensureW9Bindings(private val app: ProviderSingletonComponent) {
    /**
     * These private getters forward on every read, so this class never holds its own reference to
     * the credentialing or address bindings.
     */
    private val credentialing get() = app.credentialing
    private val address get() = app.address
    /**
     * The credentials cache shared by the state, specialty and skill use cases below.
     */
    private val cache get() = credentialing.credentialsCache
    private val refreshSections get() = credentialing.refreshCredentialsSectionsUseCase

    val userLicensuresRepository: UserLicensuresRepository by lazy {
        // The licensure info mapper is assembled from its sub-mappers by hand. The status mapper
        // wraps a status-type mapper made by their factory helpers, and the multi-state mapper
        // sits inside the ATP mapper.
        UserLicensuresRepositoryImpl(
            credentialing.credentialsApi, credentialing.accountRefresher,
            LicensureInfoMapper(
                RequiredValidationDataInputMapper(),
                CredentialStatusMapper_Factory.createCredentialStatusMapper(CredentialStatusTypeMapper_Factory.createCredentialStatusTypeMapper()),
                LicenseValidationDataMapper(), LookupDefinitionMapper(), AtpDefinitionMapper(MultiStateMapper()), LicensureTypeMapper(),
            ),
            LicensureTypeDtoMapper(),
        )
    }
    val userStatesRepository: UserStatesRepository by lazy {
        // States and specialty go through coreCredentialsApi, while licensures use credentialsApi.
        UserStatesRepositoryImpl(credentialing.coreCredentialsApi, credentialing.accountRefresher, StateMapper())
    }
    val userSpecialtyRepository: UserSpecialtyRepository by lazy {
        UserSpecialtyRepositoryImpl(credentialing.coreCredentialsApi, app.accountCache, SpecialtyMapper(), credentialing.accountRefresher)
    }
    val userSkillsRepository: UserSkillsRepository by lazy {
        // One experience mapper instance is shared by the details mapper and the request mapper,
        // so reads and writes use the same instance.
        val experience = SkillExperienceDtoMapper()
        UserSkillsRepositoryImpl(
            CredentialingDataModule.skillsApi(app.retrofit), SkillMapper(), SkillDetailsMapper(experience),
            SkillExperienceRequestDtoMapper(experience), credentialing.accountRefresher,
        )
    }

    /**
     * Reads licensures through licensuresCache, so later updates through the same cache are seen
     * here.
     */
    val getLicensuresUseCase get() = GetLicensuresUseCase(credentialing.licensuresCache, userLicensuresRepository)
    /**
     * Each read builds a new GetLicensuresUseCase underneath, over the same cache and repository.
     */
    val getLicensureByIdUseCase get() = GetLicensureByIdUseCase(getLicensuresUseCase)
    val updateLicensureDataUseCase get() = UpdateLicensureDataUseCase(credentialing.licensuresCache, userLicensuresRepository, refreshSections)
    /**
     * Private and used only by the add- and remove-state use cases, which pass it beside
     * refreshSections.
     */
    private val refreshDocuments get() =
        RefreshCredentialingModuleDocumentsUseCase(credentialing.documentsCache, credentialing.licensuresCache, userLicensuresRepository)
    private val getUserSpecialtyUseCase get() = GetUserSpecialtyUseCase(cache, userSpecialtyRepository)
    val getLicensureStatesToAddUseCase get() = GetLicensureStatesToAddUseCase(address.getAvailableStatesUseCase, getLicensuresUseCase)
    /**
     * Combines the user's current specialty with the available specialties, both read through the
     * same cache and repository.
     */
    val getLicensureSpecialtiesToAddUseCase get() =
        GetLicensureSpecialtiesToAddUseCase(getUserSpecialtyUseCase, GetUserAvailableSpecialtiesUseCase(cache, userSpecialtyRepository))
    /**
     * The states refresh is built inline over the states repository, so setting a specialty can
     * refresh the user's states through the shared cache.
     */
    val setUserSpecialtyUseCase get() =
        SetUserSpecialtyUseCase(cache, userSpecialtyRepository, refreshSections, RefreshUserStatesUseCaseImpl(cache, userStatesRepository))
    /**
     * Read by the missing-credentials view model and by AddPropertyCredentialUseCase below, each
     * getting its own instance.
     */
    val addUserStateUseCase get() = AddUserStateUseCase(cache, userStatesRepository, refreshSections, refreshDocuments)
    val addUserSkillUseCase get() = AddUserSkillUseCase(cache, userSkillsRepository, refreshSections)
    val sendOnboardingActionAnalyticsEventUseCase get() = SendOnboardingActionAnalyticsEventUseCase(app.analyticsManager)

    /**
     * Private; both property-credential factories read it, so every create call gets a new
     * instance over states and skills.
     */
    private val getUserPropertyCredentialsUseCase get() =
        GetUserPropertyCredentialsUseCase(GetUserStatesUseCase(cache, userStatesRepository), GetUserSkillsUseCase(cache, userSkillsRepository))

    /**
     * Eager object: every create call builds new remove use cases, and state removal carries the
     * same refreshDocuments dependency as state addition.
     */
    val propertyCredentialViewModelFactory = object : PropertyCredentialViewModel.Factory {
        override fun create(arg: PropertyCredentialType): PropertyCredentialViewModel = PropertyCredentialViewModel_Factory.newInstance(
            arg, app.dispatcherProvider, app.toastBroadcastSource, getUserPropertyCredentialsUseCase,
            RemovePropertyCredentialUseCase(
                RemoveUserStateUseCase(cache, userStatesRepository, refreshSections, refreshDocuments),
                RemoveUserSkillUseCase(cache, userSkillsRepository, refreshSections),
            ),
            app.analyticsManager, sendOnboardingActionAnalyticsEventUseCase,
        )
    }

    /**
     * AddPropertyCredentialUseCase gets a skill use case built inline the same way as
     * addUserSkillUseCase, plus a fresh addUserStateUseCase. Available skills are filtered through
     * the user's specialty.
     */
    val addPropertyCredentialViewModelFactory = object : AddPropertyCredentialViewModel.Factory {
        override fun create(arg: PropertyCredentialType): AddPropertyCredentialViewModel = AddPropertyCredentialViewModel_Factory.newInstance(
            arg, app.dispatcherProvider, app.stringsResource,
            GetAvailablePropertyCredentialsUseCase(
                address.getAvailableStatesUseCase,
                GetAvailableUserSkillsUseCase(GetAvailableSkillsUseCase(address.miscRepository), getUserSpecialtyUseCase),
            ),
            getUserPropertyCredentialsUseCase,
            AddPropertyCredentialUseCase(AddUserSkillUseCase(cache, userSkillsRepository, refreshSections), addUserStateUseCase),
            app.analyticsManager,
        )
    }

    /**
     * Writes go to miscCredentialsRepository and miscCredentialsCache and take the shared
     * refreshSections dependency.
     */
    val updateW9DataUseCase get() = UpdateW9DataUseCase(credentialing.miscCredentialsRepository, credentialing.miscCredentialsCache, refreshSections)
    /**
     * Internal and rebuilt on each read. Each of the three form-type reducers receives whatever
     * address.saveAddressSuggestionUseCase returns on its own read.
     */
    internal val w9FormReducer get() = W9FormReducer(
        W9FormIndividualStateReducer(address.saveAddressSuggestionUseCase),
        W9FormSingleMemberStateReducer(address.saveAddressSuggestionUseCase),
        W9FormBusinessStateReducer(address.saveAddressSuggestionUseCase),
    )
}
