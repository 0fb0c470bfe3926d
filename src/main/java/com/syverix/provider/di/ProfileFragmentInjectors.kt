/*
 * Gives every generated fragment-injector contract of the profile and registration screens a body
 * as an interface default, so the fragment component gets them just by listing this interface.
 * Each body treats the receiver as ProviderFragmentComponent and fills the fragment's fields,
 * mostly through the generated members injectors. Analytics and toast source come from the
 * singleton's profile bindings, navigation controllers from the activity component or from the
 * fragment component itself. Five screens take nothing and their bodies return Unit; the
 * payment-method screen gets the view-model factory that ProfileBindings builds once.
 */
package com.syverix.provider.di

import com.syverix.credentialing.navigation.CredentialingNavigationControllerImpl_Factory
import com.syverix.navigation.deeplink.NavDeepLinkRequestFactory_Factory
import com.syverix.profile.ProfileFragment
import com.syverix.profile.ProfileFragment_GeneratedInjector
import com.syverix.profile.options.personal.PersonalInfoFragment
import com.syverix.profile.options.personal.PersonalInfoFragment_GeneratedInjector
import com.syverix.profile.options.personal.email.UpdateEmailFragment
import com.syverix.profile.options.personal.email.UpdateEmailFragment_GeneratedInjector
import com.syverix.profile.registration.discipline.notlisted.DisciplineNotListedFragment
import com.syverix.profile.registration.discipline.notlisted.DisciplineNotListedFragment_GeneratedInjector
import com.syverix.profile.registration.discipline.notlisted.DisciplineNotListedFragment_MembersInjector
import com.syverix.profile.registration.discipline.notlisted.healthcareprofessional.DisciplineHealthcareProfessionalFragment
import com.syverix.profile.registration.discipline.notlisted.healthcareprofessional.DisciplineHealthcareProfessionalFragment_GeneratedInjector
import com.syverix.profile.registration.discipline.notlisted.healthcareprofessional.DisciplineHealthcareProfessionalFragment_MembersInjector
import com.syverix.profile.registration.discipline.notlisted.notinhealthcare.DisciplineNotListedNotInHealthcareFragment
import com.syverix.profile.registration.discipline.notlisted.notinhealthcare.DisciplineNotListedNotInHealthcareFragment_GeneratedInjector
import com.syverix.profile.registration.discipline.notlisted.notinhealthcare.DisciplineNotListedNotInHealthcareFragment_MembersInjector
import com.syverix.profile.registration.createaccount.CreateAccountFragment
import com.syverix.profile.registration.createaccount.CreateAccountFragment_GeneratedInjector
import com.syverix.profile.registration.createaccount.CreateAccountFragment_MembersInjector
import com.syverix.profile.registration.discipline.opportunities.DisciplineOpportunitiesFragment
import com.syverix.profile.options.personal.payment.choosemethod.ChoosePaymentMethodFragment
import com.syverix.profile.options.personal.payment.choosemethod.ChoosePaymentMethodFragment_GeneratedInjector
import com.syverix.profile.options.personal.payment.update.UpdateDirectDepositFragment
import com.syverix.profile.options.personal.payment.update.UpdateDirectDepositFragment_GeneratedInjector
import com.syverix.profile.options.personal.payment.update.UpdatePaymentMethodFragment
import com.syverix.profile.options.personal.payment.update.UpdatePaymentMethodFragment_GeneratedInjector
import com.syverix.profile.options.personal.payment.update.UpdatePaymentMethodFragment_MembersInjector
import com.syverix.permissions.domain.ActivityPermissionController
import com.syverix.profile.registration.licensure.SignUpLicensureFragment
import com.syverix.profile.registration.licensure.SignUpLicensureFragment_GeneratedInjector
import com.syverix.profile.registration.licensure.SignUpLicensureFragment_MembersInjector
import com.syverix.profile.registration.optinnotifications.OptInNotificationsFragment
import com.syverix.profile.registration.optinnotifications.OptInNotificationsFragment_GeneratedInjector
import com.syverix.profile.registration.optinnotifications.OptInNotificationsFragment_MembersInjector
import com.syverix.profile.registration.jurisdiction.JurisdictionFragment
import com.syverix.profile.registration.jurisdiction.JurisdictionFragment_GeneratedInjector
import com.syverix.profile.registration.jurisdiction.JurisdictionFragment_MembersInjector
import com.syverix.profile.options.personal.phone.UpdatePhoneNumberFragment
import com.syverix.profile.options.personal.phone.UpdatePhoneNumberFragment_GeneratedInjector
import com.syverix.profile.registration.discipline.opportunities.DisciplineOpportunitiesFragment_GeneratedInjector
import com.syverix.profile.registration.discipline.opportunities.DisciplineOpportunitiesFragment_MembersInjector
import com.syverix.profile.registration.discipline.selection.DisciplineSelectionFragment
import com.syverix.profile.registration.discipline.selection.DisciplineSelectionFragment_GeneratedInjector
import com.syverix.profile.registration.discipline.selection.DisciplineSelectionFragment_MembersInjector
import com.syverix.profile.registration.discipline.studentflow.DisciplineStudentFlowFragment
import com.syverix.profile.registration.discipline.studentflow.DisciplineStudentFlowFragment_GeneratedInjector
import com.syverix.profile.registration.discipline.studentflow.DisciplineStudentFlowFragment_MembersInjector
import com.syverix.profile.registration.discipline.thanksforinterest.DisciplineThanksForInterestFragment
import com.syverix.profile.registration.discipline.thanksforinterest.DisciplineThanksForInterestFragment_GeneratedInjector
import com.syverix.profile.registration.discipline.thanksforinterest.DisciplineThanksForInterestFragment_MembersInjector
import com.syverix.profile.registration.discipline.unsupported.DisciplineUnsupportedFragment
import com.syverix.profile.registration.discipline.unsupported.DisciplineUnsupportedFragment_GeneratedInjector
import com.syverix.profile.registration.discipline.unsupported.DisciplineUnsupportedFragment_MembersInjector

/**
 * The profile area's fragment injectors, implemented once for [ProviderFragmentComponent] (which
 * lists this interface among its supertypes).
 */
interface ProfileFragmentInjectors :
    DisciplineSelectionFragment_GeneratedInjector,
    DisciplineOpportunitiesFragment_GeneratedInjector,
    DisciplineNotListedFragment_GeneratedInjector,
    DisciplineNotListedNotInHealthcareFragment_GeneratedInjector,
    DisciplineHealthcareProfessionalFragment_GeneratedInjector,
    DisciplineThanksForInterestFragment_GeneratedInjector,
    DisciplineUnsupportedFragment_GeneratedInjector,
    DisciplineStudentFlowFragment_GeneratedInjector,
    ProfileFragment_GeneratedInjector,
    PersonalInfoFragment_GeneratedInjector,
    UpdateEmailFragment_GeneratedInjector,
    CreateAccountFragment_GeneratedInjector,
    JurisdictionFragment_GeneratedInjector,
    UpdatePhoneNumberFragment_GeneratedInjector,
    SignUpLicensureFragment_GeneratedInjector,
    OptInNotificationsFragment_GeneratedInjector,
    ChoosePaymentMethodFragment_GeneratedInjector,
    UpdateDirectDepositFragment_GeneratedInjector,
    UpdatePaymentMethodFragment_GeneratedInjector {

    /**
     * The cast runs on each read and holds only because the fragment component implements this
     * interface; any other implementer would get a ClassCastException here.
     */
    private val component: ProviderFragmentComponent get() = this as ProviderFragmentComponent

    /**
     * Read through the singleton on every call, so every fragment in every activity receives the
     * same ProfileBindings and through it the same shared instances.
     */
    private val profile: ProfileBindings get() = component.singletonComponent.profileBindings

    /**
     * Both values pass through ProfileBindings' getters, which forward to the singleton's one
     * analytics manager and one toast source.
     */
    override fun inject(disciplineSelectionFragment: DisciplineSelectionFragment) {
        DisciplineSelectionFragment_MembersInjector.injectAnalyticsManager(disciplineSelectionFragment, profile.analyticsManager)
        DisciplineSelectionFragment_MembersInjector.injectToastBroadcastSource(disciplineSelectionFragment, profile.toastBroadcastSource)
    }

    /**
     * This screen takes only the analytics manager; no toast source is set.
     */
    override fun inject(disciplineOpportunitiesFragment: DisciplineOpportunitiesFragment) {
        DisciplineOpportunitiesFragment_MembersInjector.injectAnalyticsManager(disciplineOpportunitiesFragment, profile.analyticsManager)
    }

    /**
     * This contract names its method injectFragment rather than inject, and the override must
     * match the generated injector interface's name exactly.
     */
    override fun injectFragment(disciplineNotListedFragment: DisciplineNotListedFragment) {
        DisciplineNotListedFragment_MembersInjector.injectAnalyticsManager(disciplineNotListedFragment, profile.analyticsManager)
        DisciplineNotListedFragment_MembersInjector.injectToastBroadcastSource(disciplineNotListedFragment, profile.toastBroadcastSource)
    }

    /**
     * Same pair of fields as discipline selection: analytics manager and toast source.
     */
    override fun inject(disciplineNotListedNotinhealthcareFragment: DisciplineNotListedNotInHealthcareFragment) {
        DisciplineNotListedNotInHealthcareFragment_MembersInjector.injectAnalyticsManager(disciplineNotListedNotinhealthcareFragment, profile.analyticsManager)
        DisciplineNotListedNotInHealthcareFragment_MembersInjector.injectToastBroadcastSource(disciplineNotListedNotinhealthcareFragment, profile.toastBroadcastSource)
    }

    /**
     * Also named injectFragment by its contract; sets analytics and the toast source.
     */
    override fun injectFragment(disciplineHealthcareProfessionalFragment: DisciplineHealthcareProfessionalFragment) {
        DisciplineHealthcareProfessionalFragment_MembersInjector.injectAnalyticsManager(disciplineHealthcareProfessionalFragment, profile.analyticsManager)
        DisciplineHealthcareProfessionalFragment_MembersInjector.injectToastBroadcastSource(disciplineHealthcareProfessionalFragment, profile.toastBroadcastSource)
    }

    /**
     * Analytics only, like the opportunities screen.
     */
    override fun inject(disciplineThanksForInterestFragment: DisciplineThanksForInterestFragment) {
        DisciplineThanksForInterestFragment_MembersInjector.injectAnalyticsManager(disciplineThanksForInterestFragment, profile.analyticsManager)
    }

    /**
     * Sets analytics and the toast source.
     */
    override fun inject(disciplineUnsupportedFragment: DisciplineUnsupportedFragment) {
        DisciplineUnsupportedFragment_MembersInjector.injectAnalyticsManager(disciplineUnsupportedFragment, profile.analyticsManager)
        DisciplineUnsupportedFragment_MembersInjector.injectToastBroadcastSource(disciplineUnsupportedFragment, profile.toastBroadcastSource)
    }

    /**
     * Sets analytics and the toast source.
     */
    override fun inject(disciplineStudentFlowFragment: DisciplineStudentFlowFragment) {
        DisciplineStudentFlowFragment_MembersInjector.injectAnalyticsManager(disciplineStudentFlowFragment, profile.analyticsManager)
        DisciplineStudentFlowFragment_MembersInjector.injectToastBroadcastSource(disciplineStudentFlowFragment, profile.toastBroadcastSource)
    }

    /**
     * Fields are assigned directly here instead of through a members injector; web-view and
     * onboarding navigation come from the activity component, service-messenger navigation from
     * this fragment component.
     */
    override fun injectProfileFragment(paramProfileFragment: ProfileFragment) {
        paramProfileFragment.webViewNavigation = component.activityComponent.webViewNavigationController
        // A new credentialing navigation controller per injection, bound to this fragment and
        // given the singleton's experimentation and a new deep-link request factory over the app
        // context.
        paramProfileFragment.credentialingNavigation = CredentialingNavigationControllerImpl_Factory.newInstance(
            paramProfileFragment, component.singletonComponent.experimentation, NavDeepLinkRequestFactory_Factory.newInstance(component.singletonComponent.context)
        )
        paramProfileFragment.onboardingNavigation = component.activityComponent.onboardingNavigationController
        paramProfileFragment.serviceMessengerNavigation = component.serviceMessengerNavigationController
    }

    /**
     * Personal info takes no fields from this component.
     */
    override fun injectPersonalInfoFragment(paramPersonalInfoFragment: PersonalInfoFragment) = Unit

    /**
     * The email screen takes nothing here.
     */
    override fun injectFragment(updateEmailFragment: UpdateEmailFragment) = Unit

    /**
     * Five fields: experimentation straight from the singleton, sign-in and web-view navigation
     * from the activity component, analytics and toast source through profile bindings.
     */
    override fun injectCreateAccountFragment(paramCreateAccountFragment: CreateAccountFragment) {
        CreateAccountFragment_MembersInjector.injectExperimentation(paramCreateAccountFragment, component.singletonComponent.experimentation)
        CreateAccountFragment_MembersInjector.injectAnalyticsManager(paramCreateAccountFragment, profile.analyticsManager)
        CreateAccountFragment_MembersInjector.injectSignInNavigation(paramCreateAccountFragment, component.activityComponent.signInNavigationController)
        CreateAccountFragment_MembersInjector.injectWebViewNavigation(paramCreateAccountFragment, component.activityComponent.webViewNavigationController)
        CreateAccountFragment_MembersInjector.injectToastBroadcastSource(paramCreateAccountFragment, profile.toastBroadcastSource)
    }

    /**
     * Analytics only.
     */
    override fun inject(jurisdictionFragment: JurisdictionFragment) {
        JurisdictionFragment_MembersInjector.injectAnalyticsManager(jurisdictionFragment, profile.analyticsManager)
    }

    /**
     * The phone-number screen takes nothing here.
     */
    override fun injectUpdatePhoneNumberFragment(paramUpdatePhoneNumberFragment: UpdatePhoneNumberFragment) = Unit

    /**
     * Service-messenger navigation comes from the fragment component, web-view navigation from the
     * activity component.
     */
    override fun inject(signUpLicensureFragment: SignUpLicensureFragment) {
        SignUpLicensureFragment_MembersInjector.injectAnalyticsManager(signUpLicensureFragment, profile.analyticsManager)
        SignUpLicensureFragment_MembersInjector.injectServiceMessengerNavigation(signUpLicensureFragment, component.serviceMessengerNavigationController)
        SignUpLicensureFragment_MembersInjector.injectWebViewNavigation(signUpLicensureFragment, component.activityComponent.webViewNavigationController)
    }

    /**
     * Besides analytics, this screen needs a permission controller tied to its own activity.
     */
    override fun injectOptInNotificationsFragment(optInNotificationsFragment: OptInNotificationsFragment) {
        OptInNotificationsFragment_MembersInjector.injectAnalyticsManager(optInNotificationsFragment, profile.analyticsManager)
        // A new controller per injection; requireActivity throws IllegalStateException when the
        // fragment is not attached, so this injection must run after attachment.
        OptInNotificationsFragment_MembersInjector.injectPermissionController(
            optInNotificationsFragment, ActivityPermissionController(optInNotificationsFragment.requireActivity())
        )
    }

    /**
     * Choosing a payment method takes nothing here.
     */
    override fun inject(choosePaymentMethodFragment: ChoosePaymentMethodFragment) = Unit

    /**
     * The direct-deposit screen takes nothing here.
     */
    override fun inject(updateDirectDepositFragment: UpdateDirectDepositFragment) = Unit

    /**
     * The factory is the single one ProfileBindings made at construction, so all injections share
     * it while each create call yields a new view model.
     */
    override fun inject(updatePaymentMethodFragment: UpdatePaymentMethodFragment) {
        UpdatePaymentMethodFragment_MembersInjector.injectViewModelFactory(updatePaymentMethodFragment, profile.updatePaymentMethodViewModelFactory)
        UpdatePaymentMethodFragment_MembersInjector.injectServiceMessengerNavigation(updatePaymentMethodFragment, component.serviceMessengerNavigationController)
        UpdatePaymentMethodFragment_MembersInjector.injectIdentityNavigation(updatePaymentMethodFragment, component.activityComponent.identityNavigationController)
    }
}
