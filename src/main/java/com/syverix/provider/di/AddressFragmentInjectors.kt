/*
 * Supplies member injection for the mailing-address, licensure, property-credential and W-9
 * fragments as default methods on an interface. Each method casts the implementer to
 * ProviderFragmentComponent to reach the fragment, activity and singleton scopes. It then sets
 * each dependency through the matching MembersInjector. Fragments needing a location controller
 * get a new LocationController built on the component's fragment at injection time. Other
 * dependencies come from the activity or singleton scopes, and three fragments get empty bodies.
 */
package com.syverix.provider.di

import com.syverix.coreui.controller.LocationController
import com.syverix.credentialing.licensure.form.add.LicensureAddFormFragment
import com.syverix.credentialing.licensure.form.add.LicensureAddFormFragment_GeneratedInjector
import com.syverix.credentialing.licensure.form.update.LicensureUpdateFormFragment
import com.syverix.credentialing.licensure.form.update.LicensureUpdateFormFragment_GeneratedInjector
import com.syverix.credentialing.licensure.form.update.LicensureUpdateFormFragment_MembersInjector
import com.syverix.credentialing.licensure.info.LicensureInfoFragment
import com.syverix.credentialing.licensure.info.LicensureInfoFragment_GeneratedInjector
import com.syverix.credentialing.licensure.info.LicensureInfoFragment_MembersInjector
import com.syverix.credentialing.licensure.info.child.LicensureInfoChildFragment
import com.syverix.credentialing.licensure.info.child.LicensureInfoChildFragment_GeneratedInjector
import com.syverix.credentialing.licensure.info.multistate.LicensureMultistateFragment
import com.syverix.credentialing.licensure.info.multistate.LicensureMultistateFragment_GeneratedInjector
import com.syverix.credentialing.propertycredential.AddPropertyCredentialFragment
import com.syverix.credentialing.propertycredential.AddPropertyCredentialFragment_GeneratedInjector
import com.syverix.credentialing.propertycredential.AddPropertyCredentialFragment_MembersInjector
import com.syverix.credentialing.propertycredential.PropertyCredentialFragment
import com.syverix.credentialing.propertycredential.PropertyCredentialFragment_GeneratedInjector
import com.syverix.credentialing.propertycredential.PropertyCredentialFragment_MembersInjector
import com.syverix.credentialing.w9.W9FormFragment
import com.syverix.credentialing.w9.W9FormFragment_GeneratedInjector
import com.syverix.credentialing.w9.W9FormFragment_MembersInjector
import com.syverix.profile.options.personal.address.UpdateMailingAddressFragment
import com.syverix.profile.options.personal.address.UpdateMailingAddressFragment_GeneratedInjector
import com.syverix.profile.options.personal.address.UpdateMailingAddressFragment_MembersInjector

/** Fragment injectors of the address form's callers and the credentials they sit with, implemented once for [ProviderFragmentComponent]. */
interface AddressFragmentInjectors :
    UpdateMailingAddressFragment_GeneratedInjector,
    LicensureInfoFragment_GeneratedInjector,
    LicensureInfoChildFragment_GeneratedInjector,
    LicensureMultistateFragment_GeneratedInjector,
    LicensureAddFormFragment_GeneratedInjector,
    LicensureUpdateFormFragment_GeneratedInjector,
    PropertyCredentialFragment_GeneratedInjector,
    AddPropertyCredentialFragment_GeneratedInjector,
    W9FormFragment_GeneratedInjector {

    /**
     * The as cast throws ClassCastException on first use if any type other than
     * ProviderFragmentComponent implements this interface.
     */
    private val component: ProviderFragmentComponent get() = this as ProviderFragmentComponent

    /**
     * This is a getter, so it re-reads the singleton component's licureW9 property on each use.
     * Only the two property-credential injections use it.
     */
    private val bindings: LicensureW9Bindings get() = component.singletonComponent.licensureW9

    /**
     * Each injection builds its own LocationController around the component's fragment, so no
     * controller is shared between fragments.
     */
    override fun injectFragment(updateMailingAddressFragment: UpdateMailingAddressFragment) {
        UpdateMailingAddressFragment_MembersInjector.injectLocationController(
            updateMailingAddressFragment, LocationController(component.fragment)
        )
    }

    /**
     * The messenger navigation controller comes from the fragment component itself, not from the
     * activity or singleton scope.
     */
    override fun injectLicensureInfoFragment(licensureInfoFragment: LicensureInfoFragment) {
        LicensureInfoFragment_MembersInjector.injectServiceMessengerNavigation(
            licensureInfoFragment, component.serviceMessengerNavigationController
        )
    }

    /**
     * The injector interface requires this method, but it sets nothing on the fragment. The
     * multistate and add-form methods below work the same way.
     */
    override fun injectLicensureInfoChildFragment(licensureInfoChildFragment: LicensureInfoChildFragment) = Unit

    override fun injectLicensureMultistateFragment(licensureMultistateFragment: LicensureMultistateFragment) = Unit

    override fun inject(licensureAddFormFragment: LicensureAddFormFragment) = Unit

    /**
     * Gets a new LocationController for this fragment, plus the activity scope's web-view
     * navigation controller.
     */
    override fun inject(licensureUpdateFormFragment: LicensureUpdateFormFragment) {
        LicensureUpdateFormFragment_MembersInjector.injectLocationController(licensureUpdateFormFragment, LocationController(component.fragment))
        LicensureUpdateFormFragment_MembersInjector.injectWebViewNavigation(licensureUpdateFormFragment, component.activityComponent.webViewNavigationController)
    }

    /**
     * Analytics comes from the singleton scope. The view model factory comes from the licensure
     * and W-9 bindings.
     */
    override fun inject(propertyCredentialFragment: PropertyCredentialFragment) {
        PropertyCredentialFragment_MembersInjector.injectAnalyticsManager(propertyCredentialFragment, component.singletonComponent.analyticsManager)
        PropertyCredentialFragment_MembersInjector.injectViewModelFactory(propertyCredentialFragment, bindings.propertyCredentialViewModelFactory)
    }

    /**
     * Same as the property-credential fragment, plus the singleton toast source.
     */
    override fun inject(addPropertyCredentialFragment: AddPropertyCredentialFragment) {
        AddPropertyCredentialFragment_MembersInjector.injectAnalyticsManager(addPropertyCredentialFragment, component.singletonComponent.analyticsManager)
        AddPropertyCredentialFragment_MembersInjector.injectToastBroadcastSource(addPropertyCredentialFragment, component.singletonComponent.toastBroadcastSource)
        AddPropertyCredentialFragment_MembersInjector.injectViewModelFactory(addPropertyCredentialFragment, bindings.addPropertyCredentialViewModelFactory)
    }

    /**
     * Takes the same two dependencies as the licensure update form: a fresh LocationController and
     * the activity's web-view navigation controller.
     */
    override fun injectW9FormFragment(w9FormFragment: W9FormFragment) {
        W9FormFragment_MembersInjector.injectLocationController(w9FormFragment, LocationController(component.fragment))
        W9FormFragment_MembersInjector.injectWebViewNavigation(w9FormFragment, component.activityComponent.webViewNavigationController)
    }
}
