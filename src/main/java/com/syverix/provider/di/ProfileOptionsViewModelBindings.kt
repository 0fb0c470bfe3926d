/*
 * Lists one ViewModelBindings entry per option-screen view model, pairing its class with a key
 * lambda and a builder that receives the view-model component and assembles the view model from
 * its singleton component. The two extension functions build a new emergency-contact or config
 * repository on every call, so within one view model each use case holds its own repository. The
 * text-message and password entries instead read the notifications and profile repositories that
 * ProfileBindings holds once. Dispatcher, analytics and toast source are read from the singleton
 * at build time.
 */
package com.syverix.provider.di

import com.syverix.analytics.usecase.SendEmergencyContactsAnalyticsEventUseCase
import com.syverix.coredata.model.profile.mapper.AddEmergencyContactDtoMapper
import com.syverix.coredata.model.profile.mapper.EmergencyContactMapper
import com.syverix.coredata.model.profile.mapper.EmergencyContactsConfigMapper
import com.syverix.coredata.model.profile.mapper.UpdateEmergencyContactDtoMapper
import com.syverix.coredata.repository.profile.UserEmergencyContactsConfigRepositoryImpl_Factory
import com.syverix.coredata.repository.profile.UserEmergencyContactsRepositoryImpl_Factory
import com.syverix.coredomain.repository.profile.UserEmergencyContactsConfigRepository
import com.syverix.coredomain.repository.profile.UserEmergencyContactsRepository
import com.syverix.coredomain.usecase.profile.AddEmergencyContactUseCase
import com.syverix.coredomain.usecase.profile.GetEmergencyContactRelationshipUseCase
import com.syverix.coredomain.usecase.profile.GetEmergencyContactUseCase
import com.syverix.coredomain.usecase.profile.GetEmergencyContactsUseCase
import com.syverix.coredomain.usecase.profile.IsEmergencyContactsMaxReachedUseCase
import com.syverix.coredomain.usecase.profile.RemoveEmergencyContactUseCase
import com.syverix.coredomain.usecase.profile.UpdateEmergencyContactUseCase
import com.syverix.profile.options.emergencycontacts.add.AddEmergencyContactViewModel
import com.syverix.profile.options.emergencycontacts.detail.EmergencyContactDetailViewModel
import com.syverix.profile.options.emergencycontacts.detail.EmergencyContactDetailViewModel_Factory
import com.syverix.profile.options.emergencycontacts.detail.EmergencyContactDetailViewModel_HiltModules_KeyModule_ProvideFactory
import com.syverix.profile.options.emergencycontacts.edit.EditEmergencyContactViewModel
import com.syverix.profile.options.emergencycontacts.edit.EditEmergencyContactViewModel_Factory
import com.syverix.profile.options.emergencycontacts.edit.EditEmergencyContactViewModel_HiltModules_KeyModule_ProvideFactory
import com.syverix.profile.options.emergencycontacts.list.EmergencyContactsViewModel
import com.syverix.profile.options.notifications.EnableTextMessagesConfirmationViewModel
import com.syverix.profile.options.notifications.EnableTextMessagesConfirmationViewModel_Factory
import com.syverix.profile.options.notifications.EnableTextMessagesConfirmationViewModel_HiltModules_KeyModule_ProvideFactory
import com.syverix.profile.options.notifications.EnableTextMessagesViewModel
import com.syverix.profile.options.notifications.EnableTextMessagesViewModel_Factory
import com.syverix.profile.options.notifications.EnableTextMessagesViewModel_HiltModules_KeyModule_ProvideFactory
import com.syverix.profile.options.password.ChangePasswordViewModel

/**
 * The view models of the profile's option screens (emergency contacts, text messages, change
 * password), added to [ViewModelBindings]. The emergency-contact repositories hold no state, so
 * each view model gets its own over the app's API and account cache.
 */
internal object ProfileOptionsViewModelBindings {

    /**
     * Called once per use case, so a view model with two contact use cases ends up with two of
     * these repositories.
     */
    private fun ProviderSingletonComponent.emergencyContacts(): UserEmergencyContactsRepository =
        UserEmergencyContactsRepositoryImpl_Factory.newInstance(
            emergencyContactsApi, EmergencyContactMapper(), AddEmergencyContactDtoMapper(), UpdateEmergencyContactDtoMapper(), accountCache
        )

    /**
     * Over the same API and account cache; the max-reached and relationship use cases read it.
     */
    private fun ProviderSingletonComponent.emergencyContactsConfig(): UserEmergencyContactsConfigRepository =
        UserEmergencyContactsConfigRepositoryImpl_Factory.newInstance(emergencyContactsApi, EmergencyContactsConfigMapper(), accountCache)

    /**
     * Entries without a generated key module pass a key lambda returning true; the rest return
     * their key module's provideKey().
     */
    val entries: List<ViewModelBindings.Entry> = listOf(
        ViewModelBindings.Entry(EmergencyContactsViewModel::class.java, { true }) { c ->
            val app = c.singletonComponent
            // Builds two contact repositories and one config repository: the list use case gets
            // one, the max-reached use case the other plus the config.
            EmergencyContactsViewModel(
                GetEmergencyContactsUseCase(app.emergencyContacts()),
                IsEmergencyContactsMaxReachedUseCase(app.emergencyContacts(), app.emergencyContactsConfig()),
                app.dispatcherProvider,
            )
        },
        ViewModelBindings.Entry(
            EmergencyContactDetailViewModel::class.java,
            { EmergencyContactDetailViewModel_HiltModules_KeyModule_ProvideFactory.provideKey() }
        ) { c ->
            val app = c.singletonComponent
            // The get and remove use cases each wrap their own repository; the toast source is the
            // singleton's.
            EmergencyContactDetailViewModel_Factory.newInstance(
                app.dispatcherProvider, GetEmergencyContactUseCase(app.emergencyContacts()),
                RemoveEmergencyContactUseCase(app.emergencyContacts()), app.toastBroadcastSource,
            )
        },
        ViewModelBindings.Entry(
            EditEmergencyContactViewModel::class.java,
            { EditEmergencyContactViewModel_HiltModules_KeyModule_ProvideFactory.provideKey() }
        ) { c ->
            val app = c.singletonComponent
            // Three repository-backed use cases, with the relationship lookup over a config
            // repository, plus an analytics use case over the singleton's analytics manager.
            EditEmergencyContactViewModel_Factory.newInstance(
                app.dispatcherProvider, GetEmergencyContactUseCase(app.emergencyContacts()),
                UpdateEmergencyContactUseCase(app.emergencyContacts()), GetEmergencyContactRelationshipUseCase(app.emergencyContactsConfig()),
                SendEmergencyContactsAnalyticsEventUseCase(app.analyticsManager),
            )
        },
        ViewModelBindings.Entry(AddEmergencyContactViewModel::class.java, { true }) { c ->
            val app = c.singletonComponent
            // Built through its constructor rather than a generated factory, with one contact
            // repository and one config repository.
            AddEmergencyContactViewModel(
                app.dispatcherProvider, AddEmergencyContactUseCase(app.emergencyContacts()),
                GetEmergencyContactRelationshipUseCase(app.emergencyContactsConfig()),
            )
        },
        ViewModelBindings.Entry(
            EnableTextMessagesViewModel::class.java,
            { EnableTextMessagesViewModel_HiltModules_KeyModule_ProvideFactory.provideKey() }
        ) { c ->
            val app = c.singletonComponent
            // Shares the notifications repository ProfileBindings holds once with the confirmation
            // screen; the categories use case is new on each build.
            EnableTextMessagesViewModel_Factory.newInstance(
                app.dispatcherProvider, app.accountRepository, app.profileBindings.profileNotificationsRepository,
                app.profileBindings.getNotificationCategoriesUseCase(),
            )
        },
        ViewModelBindings.Entry(
            EnableTextMessagesConfirmationViewModel::class.java,
            { EnableTextMessagesConfirmationViewModel_HiltModules_KeyModule_ProvideFactory.provideKey() }
        ) { c ->
            val app = c.singletonComponent
            // Same shared notifications repository as the text-message screen, plus the
            // singleton's analytics manager.
            EnableTextMessagesConfirmationViewModel_Factory.newInstance(
                app.dispatcherProvider, app.profileBindings.profileNotificationsRepository, app.analyticsManager,
            )
        },
        ViewModelBindings.Entry(ChangePasswordViewModel::class.java, { true }) { c ->
            ChangePasswordViewModel(c.singletonComponent.profileBindings.profileRepository, c.singletonComponent.dispatcherProvider)
        },
    )
}
