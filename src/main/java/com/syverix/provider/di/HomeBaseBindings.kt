/*
 * Wires the home-base (ZIP) registration screens. HomeBaseBindings holds one lazy repository and
 * builds each use case anew on every property read. Its companion's entries let ViewModelBindings
 * look up each view model class, get its key and build it from a ProviderViewModelComponent.
 * HomeBaseFragmentInjectors fills the sign-up fragment's fields from the fragment, activity and
 * singleton components and injects nothing into the confirmation fragment. Because the use case
 * getters return fresh objects, two view models share only the repositories underneath, never use
 * case instances. The injector interface works only when mixed into ProviderFragmentComponent.
 */
package com.syverix.provider.di

import com.syverix.coredomain.usecase.suggestions.GetZipCodeNearbySuggestionsUseCase
import com.syverix.coredomain.usecase.suggestions.GetZipCodeSuggestionsUseCase
import com.syverix.coreui.controller.LocationController
import com.syverix.coreui.vm.TypeAheadViewModel
import com.syverix.profile.data.api.HomeBaseApi
import com.syverix.profile.data.repository.HomeBaseRepositoryImpl
import com.syverix.profile.domain.repository.HomeBaseRepository
import com.syverix.profile.domain.usecase.homebase.IsHomeBaseSupportedUseCase
import com.syverix.profile.domain.usecase.homebase.UpdateHomeBaseUseCase
import com.syverix.profile.registration.homebase.SignUpHomeBaseFragment
import com.syverix.profile.registration.homebase.SignUpHomeBaseFragment_GeneratedInjector
import com.syverix.profile.registration.homebase.SignUpHomeBaseFragment_MembersInjector
import com.syverix.profile.registration.homebase.SignUpHomeBaseViewModel
import com.syverix.profile.registration.homebase.SignUpHomeBaseViewModel_Factory
import com.syverix.profile.registration.homebase.SignUpHomeBaseViewModel_HiltModules_KeyModule_ProvideFactory
import com.syverix.profile.registration.homebase.confirm.HomeBaseConfirmationFragment
import com.syverix.profile.registration.homebase.confirm.HomeBaseConfirmationFragment_GeneratedInjector
import com.syverix.profile.registration.homebase.confirm.HomeBaseConfirmationViewModel
import com.syverix.profile.registration.homebase.confirm.HomeBaseConfirmationViewModel_Factory
import com.syverix.profile.registration.homebase.confirm.HomeBaseConfirmationViewModel_HiltModules_KeyModule_ProvideFactory
import retrofit2.create

/** The home base (ZIP) screens' bindings: coverage check, home-base update, zip type-ahead. */
class HomeBaseBindings(private val app: ProviderSingletonComponent) {
    /**
     * Lazy, so the Retrofit service and repository are created once, on first use, and shared by
     * every use case below.
     */
    val homeBaseRepository: HomeBaseRepository by lazy { HomeBaseRepositoryImpl(app.retrofit.create<HomeBaseApi>()) }

    /**
     * A get() property rather than lazy, so each read builds a new use case over the shared
     * repository.
     */
    val isHomeBaseSupportedUseCase get() = IsHomeBaseSupportedUseCase(homeBaseRepository)
    /**
     * Delegates to profileBindings, so the update goes through the profile repository and carries
     * the user-states refresh use case.
     */
    val updateHomeBaseUseCase get() =
        UpdateHomeBaseUseCase(app.profileBindings.profileRepository, app.profileBindings.refreshUserStatesUseCase)
    /**
     * Both ZIP suggestion use cases wrap the same miscRepository from the address bindings.
     */
    val getZipCodeSuggestionsUseCase get() = GetZipCodeSuggestionsUseCase(app.address.miscRepository)
    val getZipCodeNearbySuggestionsUseCase get() = GetZipCodeNearbySuggestionsUseCase(app.address.miscRepository)

    companion object {
        // Each Entry pairs a view model class, a lambda returning its key, and a builder lambda
        // that receives the view model component c.
        val entries: List<ViewModelBindings.Entry> = listOf(
            ViewModelBindings.Entry(
                SignUpHomeBaseViewModel::class.java,
                { SignUpHomeBaseViewModel_HiltModules_KeyModule_ProvideFactory.provideKey() },
                { c ->
                    val h = c.singletonComponent.homeBase
                    // Arguments must follow SignUpHomeBaseViewModel_Factory.newInstance's order.
                    // Each h.* read here yields a separate use case instance.
                    SignUpHomeBaseViewModel_Factory.newInstance(
                        c.singletonComponent.dispatcherProvider,
                        h.isHomeBaseSupportedUseCase,
                        h.updateHomeBaseUseCase,
                        h.getZipCodeSuggestionsUseCase,
                        h.getZipCodeNearbySuggestionsUseCase,
                        c.singletonComponent.analyticsManager,
                    )
                }
            ),
            ViewModelBindings.Entry(
                HomeBaseConfirmationViewModel::class.java,
                { HomeBaseConfirmationViewModel_HiltModules_KeyModule_ProvideFactory.provideKey() },
                { c ->
                    HomeBaseConfirmationViewModel_Factory.newInstance(
                        c.singletonComponent.dispatcherProvider, c.singletonComponent.profileBindings.profileRepository
                    )
                }
            ),
            // The type-ahead has no generated files in the tree: it is keyed and built here.
            ViewModelBindings.Entry(
                TypeAheadViewModel::class.java,
                { true },
                { c ->
                    val h = c.singletonComponent.homeBase
                    // Built directly with its constructor. It gets the same two ZIP use case types
                    // as the sign-up model, but fresh instances, and its key lambda always returns
                    // true.
                    TypeAheadViewModel(c.singletonComponent.dispatcherProvider, h.getZipCodeSuggestionsUseCase, h.getZipCodeNearbySuggestionsUseCase)
                }
            ),
        )
    }
}

/** Fragment injectors of the home base screens, implemented once for [ProviderFragmentComponent]. */
interface HomeBaseFragmentInjectors :
    SignUpHomeBaseFragment_GeneratedInjector,
    HomeBaseConfirmationFragment_GeneratedInjector {

    /**
     * Default members reach the component only through this cast, which throws if any type but
     * ProviderFragmentComponent implements the interface.
     */
    private val component: ProviderFragmentComponent get() = this as ProviderFragmentComponent

    override fun injectSignUpHomeBaseFragment(signUpHomeBaseFragment: SignUpHomeBaseFragment) {
        val app = component.singletonComponent
        SignUpHomeBaseFragment_MembersInjector.injectAnalyticsManager(signUpHomeBaseFragment, app.analyticsManager)
        SignUpHomeBaseFragment_MembersInjector.injectToastBroadcastSource(signUpHomeBaseFragment, app.toastBroadcastSource)
        // The controller is built around component.fragment, so every injection gets its own
        // LocationController tied to that fragment instance.
        SignUpHomeBaseFragment_MembersInjector.injectLocationController(signUpHomeBaseFragment, LocationController(component.fragment))
        // Sign-in navigation comes from the activity component, so it follows the activity hosting
        // the fragment.
        SignUpHomeBaseFragment_MembersInjector.injectSignInNavigationController(
            signUpHomeBaseFragment, component.activityComponent.signInNavigationController
        )
    }

    /** No injected fields: both view models come from [ViewModelBindings]. */
    override fun injectHomeBaseConfirmationFragment(homeBaseConfirmationFragment: HomeBaseConfirmationFragment) = Unit
}
