/*
 * Registers the profile area's view models as [ViewModelBindings.Entry] items. Each entry pairs a
 * view model class with a lambda for its key flag and a lambda that builds the view model from a
 * [ProviderViewModelComponent]. The builders pull repositories, caches, analytics and the
 * dispatcher from the profile bindings on the singleton component, and they create the small
 * use-case wrappers anew on every build. DisciplineUnsupportedViewModel needs a runtime argument,
 * so it is left out of [entries]. It is exposed instead through [assistedKeys] and
 * [assistedFactories], and both must name the same class.
 */
package com.syverix.provider.di

import com.syverix.analytics.usecase.SendOnboardingActionAnalyticsEventUseCase
import com.syverix.profile.ProfileViewModel
import com.syverix.profile.domain.usecase.discipline.GetAvailableShiftCountUseCase
import com.syverix.profile.domain.usecase.discipline.GetPreAccountDataUseCase
import com.syverix.profile.domain.usecase.discipline.SavePreAccountDataUseCase
import com.syverix.profile.domain.usecase.discipline.notlisted.SetDisciplineNotListedHealthcareProfessionalUseCase
import com.syverix.profile.domain.usecase.discipline.notlisted.SetDisciplineNotListedNotInHealthcareUseCase
import com.syverix.profile.domain.usecase.discipline.unsupported.SaveDisciplineUnsupportedDataUseCase
import com.syverix.profile.domain.usecase.state.OnboardingGetAllStatesUseCase
import com.syverix.profile.options.personal.GetPersonalInfoUiModel
import com.syverix.profile.options.personal.PersonalInfoUiModelMapper
import com.syverix.profile.options.personal.PersonalInfoViewModel
import com.syverix.profile.options.personal.email.UpdateEmailViewModel
import com.syverix.profile.options.personal.email.UpdateEmailViewModel_Factory
import com.syverix.profile.options.personal.email.UpdateEmailViewModel_HiltModules_KeyModule_ProvideFactory
import com.syverix.profile.registration.createaccount.CreateAccountViewModel
import com.syverix.profile.registration.createaccount.CreateAccountViewModel_Factory
import com.syverix.profile.registration.createaccount.CreateAccountViewModel_HiltModules_KeyModule_ProvideFactory
import com.syverix.profile.registration.discipline.notlisted.DisciplineNotListedViewModel
import com.syverix.profile.options.personal.payment.choosemethod.ChoosePaymentMethodViewModel
import com.syverix.profile.options.personal.payment.choosemethod.ChoosePaymentMethodViewModel_Factory
import com.syverix.profile.options.personal.payment.choosemethod.ChoosePaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory
import com.syverix.profile.options.personal.payment.update.UpdateDirectDepositViewModel
import com.syverix.profile.options.personal.payment.update.UpdateDirectDepositViewModel_Factory
import com.syverix.profile.options.personal.payment.update.UpdateDirectDepositViewModel_HiltModules_KeyModule_ProvideFactory
import com.syverix.profile.domain.usecase.licensure.SetLicensureRegistrationDataUseCase
import com.syverix.profile.registration.licensure.SignUpLicensureViewModel
import com.syverix.profile.registration.licensure.SignUpLicensureViewModel_Factory
import com.syverix.profile.registration.licensure.SignUpLicensureViewModel_HiltModules_KeyModule_ProvideFactory
import com.syverix.profile.registration.optinnotifications.OptInNotificationsViewModel
import com.syverix.profile.registration.optinnotifications.OptInNotificationsViewModel_Factory
import com.syverix.profile.registration.optinnotifications.OptInNotificationsViewModel_HiltModules_KeyModule_ProvideFactory
import com.syverix.profile.registration.jurisdiction.JurisdictionViewModel
import com.syverix.profile.registration.jurisdiction.JurisdictionViewModel_Factory
import com.syverix.profile.registration.jurisdiction.JurisdictionViewModel_HiltModules_KeyModule_ProvideFactory
import com.syverix.profile.options.personal.phone.UpdatePhoneNumberViewModel
import com.syverix.profile.options.personal.phone.UpdatePhoneNumberViewModel_Factory
import com.syverix.profile.options.personal.phone.UpdatePhoneNumberViewModel_HiltModules_KeyModule_ProvideFactory
import com.syverix.profile.registration.discipline.notlisted.DisciplineNotListedViewModel_Factory
import com.syverix.profile.registration.discipline.notlisted.DisciplineNotListedViewModel_HiltModules_KeyModule_ProvideFactory
import com.syverix.profile.registration.discipline.notlisted.healthcareprofessional.DisciplineHealthcareProfessionalViewModel
import com.syverix.profile.registration.discipline.notlisted.healthcareprofessional.DisciplineHealthcareProfessionalViewModel_Factory
import com.syverix.profile.registration.discipline.notlisted.healthcareprofessional.DisciplineHealthcareProfessionalViewModel_HiltModules_KeyModule_ProvideFactory
import com.syverix.profile.registration.discipline.notlisted.notinhealthcare.DisciplineNotListedNotInHealthcareViewModel
import com.syverix.profile.registration.discipline.notlisted.notinhealthcare.DisciplineNotListedNotInHealthcareViewModel_Factory
import com.syverix.profile.registration.discipline.notlisted.notinhealthcare.DisciplineNotListedNotInHealthcareViewModel_HiltModules_KeyModule_ProvideFactory
import com.syverix.profile.registration.discipline.selection.DisciplineSelectionViewModel
import com.syverix.profile.registration.discipline.selection.DisciplineSelectionViewModel_Factory
import com.syverix.profile.registration.discipline.selection.DisciplineSelectionViewModel_HiltModules_KeyModule_ProvideFactory
import com.syverix.foundation.time.SystemCurrentDateTimeProvider
import com.syverix.profile.domain.usecase.discipline.studentflow.SaveStudentGraduationDateUseCase
import com.syverix.profile.domain.usecase.discipline.studentflow.SaveStudentNotListedUseCase
import com.syverix.profile.registration.discipline.studentflow.DisciplineStudentFlowViewModel
import com.syverix.profile.registration.discipline.studentflow.DisciplineStudentFlowViewModel_Factory
import com.syverix.profile.registration.discipline.studentflow.DisciplineStudentFlowViewModel_HiltModules_KeyModule_ProvideFactory
import com.syverix.profile.registration.discipline.unsupported.DisciplineUnsupportedViewModel
import com.syverix.profile.registration.discipline.unsupported.DisciplineUnsupportedViewModel_Factory
import com.syverix.profile.registration.discipline.unsupported.DisciplineUnsupportedViewModel_HiltModules_KeyModule_ProvideFactory

/** The profile area's view models, added to [ViewModelBindings]. */
internal object ProfileViewModelBindings {

    /**
     * A getter, so profileBindings is read from the singleton component on every access and no
     * builder lambda keeps its own copy of the bindings object.
     */
    private val ProviderViewModelComponent.profile: ProfileBindings get() = singletonComponent.profileBindings

    /**
     * The list is built once, when the object is first used, but each builder lambda runs only
     * when its view model is requested. For example, two requests for JurisdictionViewModel give
     * two view models and two onboarding-analytics wrappers over the same analyticsManager
     * binding. ProfileViewModel and PersonalInfoViewModel use a constant true as their flag
     * instead of a key-module value.
     */
    val entries: List<ViewModelBindings.Entry> = listOf(
        ViewModelBindings.Entry(
            DisciplineSelectionViewModel::class.java,
            { DisciplineSelectionViewModel_HiltModules_KeyModule_ProvideFactory.provideEnabled() },
            { c ->
                val p = c.profile
                // SavePreAccountDataUseCase wraps the same preAccountDataCache binding that
                // GetPreAccountDataUseCase wraps in the CreateAccountViewModel builder and in the
                // DisciplineUnsupportedViewModel factory, so these screens meet through that
                // cache. The analytics manager is passed both raw and wrapped in the
                // onboarding-event use case.
                DisciplineSelectionViewModel_Factory.newInstance(
                    p.dispatcherProvider,
                    p.getAvailableDisciplinesUseCase,
                    SavePreAccountDataUseCase(p.preAccountDataCache),
                    GetAvailableShiftCountUseCase(p.disciplineRepository),
                    p.stringsResource,
                    SendOnboardingActionAnalyticsEventUseCase(p.analyticsManager),
                    p.analyticsManager,
                )
            }
        ),
        ViewModelBindings.Entry(
            DisciplineNotListedViewModel::class.java,
            { DisciplineNotListedViewModel_HiltModules_KeyModule_ProvideFactory.provide() },
            { c -> DisciplineNotListedViewModel_Factory.newInstance(c.profile.analyticsManager, c.profile.dispatcherProvider) }
        ),
        ViewModelBindings.Entry(
            DisciplineNotListedNotInHealthcareViewModel::class.java,
            { DisciplineNotListedNotInHealthcareViewModel_HiltModules_KeyModule_ProvideFactory.provideEnabled() },
            { c ->
                val p = c.profile
                // The use case wraps disciplineRepository, which the healthcare-professional,
                // student-flow and unsupported builders also wrap in their own use cases.
                DisciplineNotListedNotInHealthcareViewModel_Factory.newInstance(
                    p.dispatcherProvider,
                    SetDisciplineNotListedNotInHealthcareUseCase(p.disciplineRepository),
                    p.analyticsManager,
                )
            }
        ),
        ViewModelBindings.Entry(
            DisciplineHealthcareProfessionalViewModel::class.java,
            { DisciplineHealthcareProfessionalViewModel_HiltModules_KeyModule_ProvideFactory.provide() },
            { c ->
                val p = c.profile
                // The states lookup is shared with the student flow: both wrap
                // onboardingStatesRepository in a fresh OnboardingGetAllStatesUseCase.
                DisciplineHealthcareProfessionalViewModel_Factory.newInstance(
                    p.dispatcherProvider,
                    SetDisciplineNotListedHealthcareProfessionalUseCase(p.disciplineRepository),
                    OnboardingGetAllStatesUseCase(p.onboardingStatesRepository),
                    p.analyticsManager,
                )
            }
        ),
        ViewModelBindings.Entry(
            DisciplineStudentFlowViewModel::class.java,
            { DisciplineStudentFlowViewModel_HiltModules_KeyModule_ProvideFactory.provide() },
            { c ->
                val p = c.profile
                // A new SystemCurrentDateTimeProvider is made for each view model instead of
                // coming from the bindings. Both student save use cases write through
                // disciplineRepository.
                DisciplineStudentFlowViewModel_Factory.newInstance(
                    p.dispatcherProvider,
                    p.getAvailableDisciplinesUseCase,
                    OnboardingGetAllStatesUseCase(p.onboardingStatesRepository),
                    SaveStudentGraduationDateUseCase(p.disciplineRepository),
                    SaveStudentNotListedUseCase(p.disciplineRepository),
                    SystemCurrentDateTimeProvider(),
                    p.analyticsManager,
                )
            }
        ),
        ViewModelBindings.Entry(
            CreateAccountViewModel::class.java,
            { CreateAccountViewModel_HiltModules_KeyModule_ProvideFactory.provideEnabledFlag() },
            { c ->
                val p = c.profile
                // createAccountUseCase() is a function call, not a property, so the profile
                // bindings are asked for it each time this view model is built.
                CreateAccountViewModel_Factory.newInstance(
                    GetPreAccountDataUseCase(p.preAccountDataCache),
                    p.createAccountUseCase(),
                    p.dispatcherProvider,
                    p.analyticsManager,
                )
            }
        ),
        ViewModelBindings.Entry(
            JurisdictionViewModel::class.java,
            { JurisdictionViewModel_HiltModules_KeyModule_ProvideFactory.provide() },
            { c ->
                val p = c.profile
                // The specialties lookup and setUserSpecialtyUseCase are both function calls on
                // the profile bindings, evaluated per build. The analytics manager again goes in
                // both raw and wrapped.
                JurisdictionViewModel_Factory.newInstance(
                    p.dispatcherProvider,
                    p.getLicensureSpecialtiesToAddUseCase(),
                    p.analyticsManager,
                    SendOnboardingActionAnalyticsEventUseCase(p.analyticsManager),
                    p.setUserSpecialtyUseCase(),
                )
            }
        ),
        ViewModelBindings.Entry(
            UpdatePhoneNumberViewModel::class.java,
            { UpdatePhoneNumberViewModel_HiltModules_KeyModule_ProvideFactory.provideEnabledFlag() },
            { c ->
                val p = c.profile
                // The account repository comes straight from the singleton component rather than
                // the profile bindings, as it also does for the payment-method, personal-info and
                // email builders.
                UpdatePhoneNumberViewModel_Factory.newInstance(
                    p.dispatcherProvider,
                    c.singletonComponent.accountRepository,
                    p.phoneNumberRepository,
                    p.toastBroadcastSource,
                    p.analyticsManager,
                    p.getNotificationCategoriesUseCase(),
                )
            }
        ),
        ViewModelBindings.Entry(
            SignUpLicensureViewModel::class.java,
            { SignUpLicensureViewModel_HiltModules_KeyModule_ProvideFactory.provide() },
            { c ->
                val p = c.profile
                // SetLicensureRegistrationDataUseCase is built from refreshCredentialsSections and
                // profileRepository. This is the only builder here that uses
                // refreshCredentialsSections.
                SignUpLicensureViewModel_Factory.newInstance(
                    p.dispatcherProvider,
                    p.analyticsManager,
                    SendOnboardingActionAnalyticsEventUseCase(p.analyticsManager),
                    SetLicensureRegistrationDataUseCase(p.refreshCredentialsSections, p.profileRepository),
                )
            }
        ),
        ViewModelBindings.Entry(
            OptInNotificationsViewModel::class.java,
            { OptInNotificationsViewModel_HiltModules_KeyModule_ProvideFactory.provide() },
            { c ->
                val p = c.profile
                // Arguments are positional, so their order must match the factory's newInstance
                // signature.
                OptInNotificationsViewModel_Factory.newInstance(
                    p.dispatcherProvider, p.toastBroadcastSource, p.profileNotificationsRepository, p.analyticsManager
                )
            }
        ),
        ViewModelBindings.Entry(
            ChoosePaymentMethodViewModel::class.java,
            { ChoosePaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory.provide() },
            { c ->
                val p = c.profile
                // The builder takes the account repository from the singleton component. It
                // receives only the wrapped analytics use case, not the analytics manager itself.
                ChoosePaymentMethodViewModel_Factory.newInstance(
                    c.singletonComponent.accountRepository, p.profilePaymentRepository, p.dispatcherProvider,
                    SendOnboardingActionAnalyticsEventUseCase(p.analyticsManager), p.toastBroadcastSource, p.stringsResource,
                )
            }
        ),
        ViewModelBindings.Entry(
            UpdateDirectDepositViewModel::class.java,
            { UpdateDirectDepositViewModel_HiltModules_KeyModule_ProvideFactory.provide() },
            { c ->
                val p = c.profile
                // updateDirectDepositPaymentUseCase() is called per build, like the other
                // function-style profile bindings.
                UpdateDirectDepositViewModel_Factory.newInstance(
                    p.dispatcherProvider, p.updateDirectDepositPaymentUseCase(), p.toastBroadcastSource, p.analyticsManager
                )
            }
        ),
        ViewModelBindings.Entry(
            ProfileViewModel::class.java,
            { true },
            { c -> ProfileTabBindings.profileViewModel(c) }
        ),
        ViewModelBindings.Entry(
            PersonalInfoViewModel::class.java,
            { true },
            { c ->
                PersonalInfoViewModel(
                    GetPersonalInfoUiModel(c.singletonComponent.accountRepository, PersonalInfoUiModelMapper()),
                    c.profile.dispatcherProvider,
                )
            }
        ),
        ViewModelBindings.Entry(
            UpdateEmailViewModel::class.java,
            { UpdateEmailViewModel_HiltModules_KeyModule_ProvideFactory.provide() },
            { c ->
                val p = c.profile
                // The builder combines the account repository from the singleton component with
                // profileRepository from the profile bindings.
                UpdateEmailViewModel_Factory.newInstance(
                    p.dispatcherProvider,
                    c.singletonComponent.accountRepository,
                    p.profileRepository,
                    p.toastBroadcastSource,
                    p.analyticsManager,
                )
            }
        ),
    )

    /** Keys of the view models built only through an assisted factory (not in the provider map). */
    fun assistedKeys(): Map<Class<*>, Boolean> = mapOf(
        DisciplineUnsupportedViewModel::class.java to DisciplineUnsupportedViewModel_HiltModules_KeyModule_ProvideFactory.provide()
    )

    /**
     * Returns a new anonymous DisciplineUnsupportedViewModel.Factory on each call, bound to the
     * given component. The map is typed Any, so the caller must cast the value to the factory
     * interface. Its key must match the one in [assistedKeys].
     */
    fun assistedFactories(component: ProviderViewModelComponent): Map<Class<*>, Any> = mapOf(
        DisciplineUnsupportedViewModel::class.java to object : DisciplineUnsupportedViewModel.Factory {
            // The DisciplineUnsupportedType comes from the caller at creation time and goes first.
            // Every other argument is read through component.profile when create runs, so each
            // view model gets fresh use-case wrappers.
            override fun create(arg: com.syverix.profile.domain.model.discipline.unsupported.DisciplineUnsupportedType) =
                DisciplineUnsupportedViewModel_Factory.newInstance(
                    arg,
                    GetPreAccountDataUseCase(component.profile.preAccountDataCache),
                    SaveDisciplineUnsupportedDataUseCase(component.profile.disciplineRepository),
                    component.profile.dispatcherProvider,
                    component.profile.analyticsManager,
                )
        }
    )
}
