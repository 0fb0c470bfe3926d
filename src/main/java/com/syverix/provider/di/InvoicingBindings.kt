/*
 * Holds the invoicing chain for the singleton component. It covers the Retrofit API, a repository
 * that also uses the shift bindings' core API and mapper, a UI state provider over provider
 * preferences, a location controller, and a factory that builds a DigitalInvoiceViewModel per
 * shift. Most members are lazy and built once. The factory and its lambda are created with the
 * bindings object, but the lambda touches the lazy members only when invoked. The companion maps
 * expose that factory by class, and InvoicingFragmentInjectors gives the what's-new sheet the
 * shared preferences store.
 */
package com.syverix.provider.di

import com.syverix.coreui.controller.LocationController
import com.syverix.coreui.controller.PermissionController
import com.syverix.invoicing.DigitalInvoiceViewModel
import com.syverix.invoicing.InvoicingUiStateProvider
import com.syverix.invoicing.data.api.InvoicingApi
import com.syverix.invoicing.data.repository.InvoicingRepositoryImpl
import com.syverix.invoicing.domain.repository.InvoicingRepository
import com.syverix.provider.common.injection.module.ProviderCoreModule_Companion_ProvideInvoicingUiStateProviderFactory
import com.syverix.shiftdetail.data.repository.ShiftDetailPreferencesStoreImpl_Factory
import com.syverix.shiftdetail.domain.repository.ShiftDetailPreferencesStore
import com.syverix.shiftdetail.ui.instantassign.InstantAssignWhatsNewFragment
import com.syverix.shiftdetail.ui.instantassign.InstantAssignWhatsNewFragment_GeneratedInjector
import com.syverix.shiftdetail.ui.instantassign.InstantAssignWhatsNewFragment_MembersInjector

/** The digital invoicing bindings (the wizard, its API and check-in state) and the shift "what's new" store, held once by [ProviderSingletonComponent]. */
class InvoicingBindings(private val app: ProviderSingletonComponent) {

    val invoicingApi: InvoicingApi by lazy { app.retrofit.create(InvoicingApi::class.java) }
    val invoicingRepository: InvoicingRepository by lazy {
        // The repository combines this module's API with the shift bindings' core shifts API and
        // mapper, so those are created first on first access.
        InvoicingRepositoryImpl(invoicingApi, app.shiftBindings.coreShiftsApi, app.shiftBindings.shiftMapper)
    }
    val invoicingUiStateProvider: InvoicingUiStateProvider by lazy {
        // Built once over the provider preferences manager, so every invoice view model shares the
        // same UI state provider.
        ProviderCoreModule_Companion_ProvideInvoicingUiStateProviderFactory.provideInvoicingUiStateProvider(app.providerPrefsManager)
    }

    /** The check-in's position: the latest fix of an enabled provider, once the wizard holds the permission (it asks for it). */
    val locationController: LocationController by lazy {
        // Both controllers take the context as a lambda, so app.context is read when they need it,
        // not here. The permission controller's trailing lambda always yields an empty map.
        LocationController({ app.context }, PermissionController({ app.context }) { emptyMap() })
    }

    /**
     * Not lazy: the factory exists as soon as InvoicingBindings does. Each shift passed in gives a
     * new view model, and all of them share the repository, UI state provider, location controller
     * and account cache.
     */
    val digitalInvoiceViewModelFactory = DigitalInvoiceViewModel.Factory { shift ->
        DigitalInvoiceViewModel(shift, app.dispatcherProvider, invoicingRepository, invoicingUiStateProvider, locationController, app.accountCache)
    }

    /**
     * Lazy over the app's shared preferences, so the what's-new sheet always receives one store
     * instance.
     */
    val shiftDetailPreferencesStore: ShiftDetailPreferencesStore by lazy { ShiftDetailPreferencesStoreImpl_Factory.newInstance(app.sharedPreferences) }

    companion object {
        fun assistedKeys(): Map<Class<*>, Boolean> = mapOf(DigitalInvoiceViewModel::class.java to true)

        /**
         * Reads the factory through component.singletonComponent.invoicing, so every caller gets
         * the same instance.
         */
        fun assistedFactories(component: ProviderViewModelComponent): Map<Class<*>, Any> =
            mapOf(DigitalInvoiceViewModel::class.java to component.singletonComponent.invoicing.digitalInvoiceViewModelFactory)
    }
}

/** The "what's new" sheet of shift details, implemented by [ProviderFragmentComponent]. */
interface InvoicingFragmentInjectors : InstantAssignWhatsNewFragment_GeneratedInjector {

    override fun injectInstantAssignWhatsNewFragment(instantAssignWhatsNewFragment: InstantAssignWhatsNewFragment) {
        // The cast throws if the interface is implemented by anything but
        // ProviderFragmentComponent.
        InstantAssignWhatsNewFragment_MembersInjector.injectShiftDetailPreferencesStore(
            instantAssignWhatsNewFragment, (this as ProviderFragmentComponent).singletonComponent.invoicing.shiftDetailPreferencesStore
        )
    }
}
