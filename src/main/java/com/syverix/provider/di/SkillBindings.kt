/*
 * Builds the repositories, use cases and view models behind the skills, work-experience and EMR
 * screens for one ProviderSingletonComponent. Repositories are by-lazy values made once and
 * shared. The use cases declared with get() and the view-model functions make new objects on every
 * call, all wired to the same repositories and to the credentials cache from
 * CredentialingBindings. Screens without arguments are reached through the companion's entries,
 * which call the matching function on c.singletonComponent.skills. The three screens that take
 * navigation arguments go through assistedKeys and assistedFactories, whose maps cover the same
 * three classes.
 */
package com.syverix.provider.di

import android.content.Context
import com.syverix.coredata.model.common.mapper.SpecialtyMapper
import com.syverix.coredata.model.common.mapper.StateMapper
import com.syverix.coredata.model.common.skill.mapper.SkillDetailsMapper
import com.syverix.coredata.model.common.skill.mapper.SkillExperienceDtoMapper
import com.syverix.coredata.model.common.skill.mapper.SkillMapper
import com.syverix.coredata.repository.misc.MiscRepositoryImpl
import com.syverix.coredomain.usecase.misc.GetAvailableSkillsUseCase
import com.syverix.credentialing.data.di.CredentialingDataModule_Companion_ProvideEmrApiFactory
import com.syverix.credentialing.data.di.CredentialingDataModule_Companion_ProvideSkillsApiFactory
import com.syverix.credentialing.data.mapper.skill.EmrMapper_Factory
import com.syverix.credentialing.data.model.skill.experience.SkillExperienceRequestDtoMapper
import com.syverix.credentialing.data.repository.UserEmrRepositoryImpl_Factory
import com.syverix.credentialing.data.repository.UserSkillsRepositoryImpl_Factory
import com.syverix.credentialing.data.repository.UserSpecialtyRepositoryImpl_Factory
import com.syverix.credentialing.data.store.CredentialsDataStoreImpl
import com.syverix.credentialing.domain.repository.UserEmrRepository
import com.syverix.credentialing.domain.repository.UserSkillsRepository
import com.syverix.credentialing.domain.repository.UserSpecialtyRepository
import com.syverix.credentialing.domain.usecase.skill.GetSkillDetailsUseCase_Factory
import com.syverix.credentialing.domain.usecase.skill.GetUserSkillsUseCase_Factory
import com.syverix.credentialing.domain.usecase.skill.RefreshUserSkillsUseCase_Factory
import com.syverix.credentialing.domain.usecase.skill.RemoveUserSkillUseCase_Factory
import com.syverix.credentialing.domain.usecase.skill.SetPrimarySkillUseCase_Factory
import com.syverix.credentialing.domain.usecase.skill.UnsetPrimarySkillUseCase_Factory
import com.syverix.credentialing.domain.usecase.skill.UpdateUserSkillsUseCase_Factory
import com.syverix.credentialing.domain.usecase.skill.emr.GetAvailableEmrsUseCase_Factory
import com.syverix.credentialing.domain.usecase.skill.emr.GetUserEmrsUseCase_Factory
import com.syverix.credentialing.domain.usecase.skill.emr.RemoveUserEmrUseCase_Factory
import com.syverix.credentialing.domain.usecase.skill.emr.SaveEmrsUseCase_Factory
import com.syverix.credentialing.domain.usecase.skill.experience.DeleteSkillExperiencesUseCase_Factory
import com.syverix.credentialing.domain.usecase.skill.experience.EditSingleSkillExperienceUseCase_Factory
import com.syverix.credentialing.domain.usecase.skill.experience.SaveEnhanceYourProfileDialogWasShownUseCase
import com.syverix.credentialing.domain.usecase.skill.experience.ShouldShowEnhanceYourProfileDialogUseCase_Factory
import com.syverix.credentialing.domain.usecase.skill.experience.UpdateSkillExperiencesUseCase_Factory
import com.syverix.credentialing.domain.usecase.specialty.GetUserSpecialtyUseCase_Factory
import com.syverix.credentialing.skill.add.AddSkillViewModel
import com.syverix.credentialing.skill.add.AddSkillViewModel_Factory
import com.syverix.credentialing.skill.add.AddSkillViewModel_HiltModules_KeyModule_ProvideFactory
import com.syverix.credentialing.skill.details.SkillDetailsFragmentArgs
import com.syverix.credentialing.skill.details.SkillDetailsViewModel
import com.syverix.credentialing.skill.details.SkillDetailsViewModel_Factory
import com.syverix.credentialing.skill.details.SkillDetailsViewModel_HiltModules_KeyModule_ProvideFactory
import com.syverix.credentialing.skill.details.mapper.SkillDetailsExperienceUiModelMapper_Factory
import com.syverix.credentialing.skill.emr.AddEmrViewModel
import com.syverix.credentialing.skill.emr.AddEmrViewModel_Factory
import com.syverix.credentialing.skill.emr.AddEmrViewModel_HiltModules_KeyModule_ProvideFactory
import com.syverix.credentialing.skill.experience.EnhanceYourProfileViewModel
import com.syverix.credentialing.skill.experience.EnhanceYourProfileViewModel_Factory
import com.syverix.credentialing.skill.experience.EnhanceYourProfileViewModel_HiltModules_KeyModule_ProvideFactory
import com.syverix.credentialing.skill.experience.add.AddSkillExperienceFragmentDialogArgs
import com.syverix.credentialing.skill.experience.add.AddSkillExperienceViewModel
import com.syverix.credentialing.skill.experience.add.AddSkillExperienceViewModel_Factory
import com.syverix.credentialing.skill.experience.add.AddSkillExperienceViewModel_HiltModules_KeyModule_ProvideFactory
import com.syverix.credentialing.skill.experience.add.mapper.SkillExperienceDateRangeMapper_Factory
import com.syverix.credentialing.skill.experience.edit.EditSkillExperienceFragmentDialogArgs
import com.syverix.credentialing.skill.experience.edit.EditSkillExperienceViewModel
import com.syverix.credentialing.skill.experience.edit.EditSkillExperienceViewModel_Factory
import com.syverix.credentialing.skill.experience.edit.EditSkillExperienceViewModel_HiltModules_KeyModule_ProvideFactory
import com.syverix.credentialing.skill.list.SkillListViewModel
import com.syverix.credentialing.skill.list.SkillListViewModel_Factory
import com.syverix.credentialing.skill.list.SkillListViewModel_HiltModules_KeyModule_ProvideFactory
import com.syverix.foundation.time.SystemCurrentDateTimeProvider

/**
 * The skills, experience and EMR screens' bindings (held once by [ProviderSingletonComponent]);
 * the caches and shared services come from [CredentialingBindings].
 */
class SkillBindings(private val app: ProviderSingletonComponent) {

    /**
     * Re-read from app on every access rather than stored, so this class always sees the singleton
     * component's current credentialing bindings.
     */
    private val credentialing: CredentialingBindings get() = app.credentialing
    /**
     * One mapper instance, created eagerly along with the class and shared by userSkillsRepository
     * and the misc repository behind getAvailableSkillsUseCase.
     */
    private val skillMapper = SkillMapper()

    val userSkillsRepository: UserSkillsRepository by lazy {
        // One DTO mapper is handed to both the details mapper and the request mapper, so reading
        // and writing experience go through the same instance.
        val experienceDtoMapper = SkillExperienceDtoMapper()
        // The skills API is made from app.retrofit inside this lazy block, so it exists only once
        // the repository is first read, and it lives as long as this object.
        UserSkillsRepositoryImpl_Factory.newInstance(
            CredentialingDataModule_Companion_ProvideSkillsApiFactory.provideSkillsApi(app.retrofit),
            skillMapper, SkillDetailsMapper(experienceDtoMapper), SkillExperienceRequestDtoMapper(experienceDtoMapper),
            credentialing.accountRefresher
        )
    }
    /**
     * Like the skills repository, its EMR API and mapper are created once, on first read, and are
     * reused by every EMR use case below.
     */
    val userEmrRepository: UserEmrRepository by lazy {
        UserEmrRepositoryImpl_Factory.newInstance(
            CredentialingDataModule_Companion_ProvideEmrApiFactory.provideEmrApi(app.retrofit), EmrMapper_Factory.newInstance()
        )
    }
    /**
     * Unlike the other two repositories, this one reuses the credentialing bindings' core
     * credentials API rather than making its own, and it also takes the app-wide account cache.
     */
    val userSpecialtyRepository: UserSpecialtyRepository by lazy {
        UserSpecialtyRepositoryImpl_Factory.newInstance(credentialing.coreCredentialsApi, app.accountCache, SpecialtyMapper(), credentialing.accountRefresher)
    }
    /**
     * Lazy and private, so one use case over one MiscRepositoryImpl serves every AddSkillViewModel
     * created.
     */
    private val getAvailableSkillsUseCase by lazy { GetAvailableSkillsUseCase(MiscRepositoryImpl(app.coreMiscApi, StateMapper(), skillMapper)) }

    /**
     * These getters build a fresh object on each read, so every view model or factory call
     * receives its own use case. What they share is the repositories and the cache passed into
     * them.
     */
    private val cache get() = credentialing.credentialsCache
    /**
     * Read inside each assisted factory's create, so each details or experience view model gets a
     * new refresh use case over the same cache and skills repository.
     */
    private val refreshUserSkills get() = RefreshUserSkillsUseCase_Factory.newInstance(cache, userSkillsRepository)
    private val getUserSkills get() = GetUserSkillsUseCase_Factory.newInstance(cache, userSkillsRepository)
    private val getUserEmrs get() = GetUserEmrsUseCase_Factory.newInstance(cache, userEmrRepository)
    /**
     * Also a new mapper on each read, so add and edit experience view models each get their own.
     */
    private val dateRangeMapper get() = SkillExperienceDateRangeMapper_Factory.newInstance()

    /**
     * Each call returns a new SkillListViewModel. The list and EMR use cases read through the
     * shared cache, and the skill removal use case is also given the credentialing bindings'
     * refreshCredentialsSectionsUseCase.
     */
    fun skillListViewModel(): SkillListViewModel = SkillListViewModel_Factory.newInstance(
        credentialing.dispatcherProvider, getUserSkills, getUserEmrs,
        RemoveUserSkillUseCase_Factory.newInstance(cache, userSkillsRepository, credentialing.refreshCredentialsSectionsUseCase),
        RemoveUserEmrUseCase_Factory.newInstance(cache, userEmrRepository),
        credentialing.analyticsManager
    )

    /**
     * The specialty use case is built through a create-style factory method rather than
     * newInstance. All arguments are positional, so their order must match the view model
     * constructor exactly.
     */
    fun addSkillViewModel(): AddSkillViewModel = AddSkillViewModel_Factory.newInstance(
        credentialing.dispatcherProvider,
        GetUserSpecialtyUseCase_Factory.createGetUserSpecialtyUseCase(cache, userSpecialtyRepository),
        getAvailableSkillsUseCase, getUserSkills,
        UpdateUserSkillsUseCase_Factory.newInstance(cache, userSkillsRepository, credentialing.refreshCredentialsSectionsUseCase),
        credentialing.analyticsManager
    )

    /**
     * Loading the available EMRs, reading the user's EMRs and saving them all go through the same
     * cache and EMR repository.
     */
    fun addEmrViewModel(): AddEmrViewModel = AddEmrViewModel_Factory.newInstance(
        credentialing.dispatcherProvider, GetAvailableEmrsUseCase_Factory.newInstance(cache, userEmrRepository), getUserEmrs,
        SaveEmrsUseCase_Factory.newInstance(cache, userEmrRepository), credentialing.analyticsManager
    )

    /**
     * Opens the private shared preferences file named credentialing, the same name that
     * shouldShowEnhanceYourProfileDialog reads. Android returns one SharedPreferences object per
     * name within a process, so a value saved here is visible there.
     */
    fun enhanceYourProfileViewModel(): EnhanceYourProfileViewModel = EnhanceYourProfileViewModel_Factory.newInstance(
        credentialing.dispatcherProvider,
        SaveEnhanceYourProfileDialogWasShownUseCase(
            CredentialsDataStoreImpl(app.context.getSharedPreferences("credentialing", Context.MODE_PRIVATE))
        ),
        credentialing.analyticsManager
    )

    /** A new one each time: it reads the skills-experience flag once. */
    fun shouldShowEnhanceYourProfileDialog() = ShouldShowEnhanceYourProfileDialogUseCase_Factory.createShouldShowEnhanceYourProfileDialogUseCase(
        app.accountRepository, CredentialsDataStoreImpl(app.context.getSharedPreferences("credentialing", Context.MODE_PRIVATE)),
        credentialing.experimentation
    )

    /**
     * Created once along with this object. Each create call makes a new view model around the
     * given navigation arguments, with its use cases built fresh for that call.
     */
    val skillDetailsViewModelFactory = object : SkillDetailsViewModel.Factory {
        override fun create(arg: SkillDetailsFragmentArgs): SkillDetailsViewModel = SkillDetailsViewModel_Factory.newInstance(
            arg, credentialing.dispatcherProvider, GetSkillDetailsUseCase_Factory.newInstance(userSkillsRepository),
            SkillDetailsExperienceUiModelMapper_Factory.newInstance(credentialing.stringsResource),
            SetPrimarySkillUseCase_Factory.newInstance(userSkillsRepository, refreshUserSkills),
            UnsetPrimarySkillUseCase_Factory.newInstance(userSkillsRepository, refreshUserSkills),
            credentialing.analyticsManager
        )
    }

    /**
     * A new SystemCurrentDateTimeProvider is made for each view model, along with a new date range
     * mapper from the dateRangeMapper getter.
     */
    val addSkillExperienceViewModelFactory = object : AddSkillExperienceViewModel.Factory {
        override fun create(arg: AddSkillExperienceFragmentDialogArgs): AddSkillExperienceViewModel =
            AddSkillExperienceViewModel_Factory.newInstance(
                arg, SystemCurrentDateTimeProvider(), credentialing.dispatcherProvider, dateRangeMapper,
                UpdateSkillExperiencesUseCase_Factory.createUpdateSkillExperiencesUseCase(userSkillsRepository, refreshUserSkills),
                credentialing.analyticsManager
            )
    }

    /**
     * Same shape as the add factory, but the positional order differs: the dispatcher provider
     * comes before the arguments here, so keep that order when editing.
     */
    val editSkillExperienceViewModelFactory = object : EditSkillExperienceViewModel.Factory {
        override fun create(arg: EditSkillExperienceFragmentDialogArgs): EditSkillExperienceViewModel =
            EditSkillExperienceViewModel_Factory.newInstance(
                credentialing.dispatcherProvider, arg, SystemCurrentDateTimeProvider(), dateRangeMapper,
                EditSingleSkillExperienceUseCase_Factory.createEditSingleSkillExperienceUseCase(userSkillsRepository, refreshUserSkills),
                DeleteSkillExperiencesUseCase_Factory.createDeleteSkillExperiencesUseCase(userSkillsRepository, refreshUserSkills),
                credentialing.analyticsManager
            )
    }

    companion object {
        /**
         * Only the screens without arguments are listed here. The key lambdas call differently
         * named provider methods per class, and each builder defers to the matching function on
         * the singleton's skills.
         */
        val entries: List<ViewModelBindings.Entry> = listOf(
            ViewModelBindings.Entry(SkillListViewModel::class.java, { SkillListViewModel_HiltModules_KeyModule_ProvideFactory.provideKeyValue() }) { c ->
                c.singletonComponent.skills.skillListViewModel()
            },
            ViewModelBindings.Entry(AddSkillViewModel::class.java, { AddSkillViewModel_HiltModules_KeyModule_ProvideFactory.provide() }) { c ->
                c.singletonComponent.skills.addSkillViewModel()
            },
            ViewModelBindings.Entry(AddEmrViewModel::class.java, { AddEmrViewModel_HiltModules_KeyModule_ProvideFactory.provideKey() }) { c ->
                c.singletonComponent.skills.addEmrViewModel()
            },
            ViewModelBindings.Entry(EnhanceYourProfileViewModel::class.java, { EnhanceYourProfileViewModel_HiltModules_KeyModule_ProvideFactory.provideKey() }) { c ->
                c.singletonComponent.skills.enhanceYourProfileViewModel()
            },
        )

        /**
         * Maps each argument-taking view model class to its key flag; a new map is returned on
         * every call.
         */
        fun assistedKeys(): Map<Class<*>, Boolean> = mapOf(
            SkillDetailsViewModel::class.java to SkillDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
            AddSkillExperienceViewModel::class.java to AddSkillExperienceViewModel_HiltModules_KeyModule_ProvideFactory.provideKeyEnabled(),
            EditSkillExperienceViewModel::class.java to EditSkillExperienceViewModel_HiltModules_KeyModule_ProvideFactory.provideKeyEnabled(),
        )

        /**
         * Returns the three factory objects already held by the singleton's SkillBindings, so
         * repeated calls hand out the same factories even though the map itself is new.
         */
        fun assistedFactories(component: ProviderViewModelComponent): Map<Class<*>, Any> = component.singletonComponent.skills.let {
            mapOf(
                SkillDetailsViewModel::class.java to it.skillDetailsViewModelFactory,
                AddSkillExperienceViewModel::class.java to it.addSkillExperienceViewModelFactory,
                EditSkillExperienceViewModel::class.java to it.editSkillExperienceViewModelFactory,
            )
        }
    }
}
