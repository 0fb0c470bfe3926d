/*
 * Lists one ViewModelBindings.Entry per view model of the mailing-address, licensure and W-9
 * screens. Each entry pairs the view model class with a lambda that calls that class's KeyModule
 * provider function, which goes by several names here: provide, provideEnabled, provideKey and
 * provideKeyValue. A second lambda takes a component c and builds the view model from
 * c.singletonComponent's shared services, its address bindings and its licureW9 bindings. The list
 * is built once, when the object is first accessed. The builder lambdas run only when invoked, and
 * each app.address use-case read inside them makes a new use case.
 */
package com.syverix.provider.di

import com.syverix.credentialing.licensure.form.add.LicensureAddFormViewModel
import com.syverix.credentialing.licensure.form.add.LicensureAddFormViewModel_Factory
import com.syverix.credentialing.licensure.form.add.LicensureAddFormViewModel_HiltModules_KeyModule_ProvideFactory
import com.syverix.credentialing.licensure.form.update.LicensureUpdateFormViewModel
import com.syverix.credentialing.licensure.form.update.LicensureUpdateFormViewModel_Factory
import com.syverix.credentialing.licensure.form.update.LicensureUpdateFormViewModel_HiltModules_KeyModule_ProvideFactory
import com.syverix.credentialing.licensure.info.LicensureInfoViewModel
import com.syverix.credentialing.licensure.info.LicensureInfoViewModel_Factory
import com.syverix.credentialing.licensure.info.LicensureInfoViewModel_HiltModules_KeyModule_ProvideFactory
import com.syverix.credentialing.licensure.info.child.LicensureInfoChildViewModel
import com.syverix.credentialing.licensure.info.child.LicensureInfoChildViewModel_Factory
import com.syverix.credentialing.licensure.info.child.LicensureInfoChildViewModel_HiltModules_KeyModule_ProvideFactory
import com.syverix.credentialing.licensure.info.multistate.LicensureMultistateViewModel
import com.syverix.credentialing.licensure.info.multistate.LicensureMultistateViewModel_Factory
import com.syverix.credentialing.licensure.info.multistate.LicensureMultistateViewModel_HiltModules_KeyModule_ProvideFactory
import com.syverix.credentialing.w9.W9FormViewModel
import com.syverix.credentialing.w9.W9FormViewModel_Factory
import com.syverix.credentialing.w9.W9FormViewModel_HiltModules_KeyModule_ProvideFactory
import com.syverix.profile.options.personal.address.UpdateMailingAddressViewModel
import com.syverix.profile.options.personal.address.UpdateMailingAddressViewModel_Factory
import com.syverix.profile.options.personal.address.UpdateMailingAddressViewModel_HiltModules_KeyModule_ProvideFactory

/** The view models of the address form's callers (mailing address, licensure, W-9), added to [ViewModelBindings]. */
internal object AddressViewModelBindings {

    /**
     * Entries hold no view model instances, only the class and the two lambdas. Adding a screen
     * means appending an entry whose builder passes arguments in the factory's order.
     */
    val entries: List<ViewModelBindings.Entry> = listOf(
        ViewModelBindings.Entry(
            UpdateMailingAddressViewModel::class.java,
            { UpdateMailingAddressViewModel_HiltModules_KeyModule_ProvideFactory.provide() },
            { c ->
                val app = c.singletonComponent
                // Arguments are positional and follow newInstance's parameter order. They are
                // dispatchers, then the account and profile repositories, then four address use
                // cases, then toasts and analytics.
                UpdateMailingAddressViewModel_Factory.newInstance(
                    app.dispatcherProvider,
                    app.accountRepository,
                    app.profileBindings.profileRepository,
                    app.address.getAvailableStatesUseCase,
                    app.address.getStreetAddressSuggestionsUseCase,
                    app.address.getStreetAddressNearbySuggestionsUseCase,
                    app.address.saveAddressSuggestionUseCase,
                    app.toastBroadcastSource,
                    app.analyticsManager,
                )
            }
        ),
        ViewModelBindings.Entry(
            LicensureInfoViewModel::class.java,
            { LicensureInfoViewModel_HiltModules_KeyModule_ProvideFactory.provideEnabled() },
            { c ->
                val l = c.singletonComponent.licensureW9
                // The licensure use cases come from licureW9, held in l. Dispatchers and analytics
                // come straight from the singleton component.
                LicensureInfoViewModel_Factory.newInstance(
                    c.singletonComponent.dispatcherProvider, c.singletonComponent.analyticsManager,
                    l.sendOnboardingActionAnalyticsEventUseCase, l.getLicensuresUseCase,
                )
            }
        ),
        ViewModelBindings.Entry(
            LicensureInfoChildViewModel::class.java,
            { LicensureInfoChildViewModel_HiltModules_KeyModule_ProvideFactory.provideEnabled() },
            { c ->
                LicensureInfoChildViewModel_Factory.newInstance(
                    c.singletonComponent.dispatcherProvider, c.singletonComponent.analyticsManager,
                    c.singletonComponent.licensureW9.getLicensureByIdUseCase,
                )
            }
        ),
        ViewModelBindings.Entry(
            LicensureMultistateViewModel::class.java,
            { LicensureMultistateViewModel_HiltModules_KeyModule_ProvideFactory.provideEnabled() },
            { c ->
                LicensureMultistateViewModel_Factory.newInstance(
                    c.singletonComponent.dispatcherProvider, c.singletonComponent.analyticsManager,
                    c.singletonComponent.licensureW9.getLicensureByIdUseCase,
                )
            }
        ),
        ViewModelBindings.Entry(
            LicensureAddFormViewModel::class.java,
            { LicensureAddFormViewModel_HiltModules_KeyModule_ProvideFactory.provideKey() },
            { c ->
                val l = c.singletonComponent.licensureW9
                // The add form takes no address use cases. It takes state and specialty lists to
                // add from, plus use cases that set the user's specialty and add a state.
                LicensureAddFormViewModel_Factory.newInstance(
                    c.singletonComponent.dispatcherProvider, l.getLicensureStatesToAddUseCase, l.getLicensureSpecialtiesToAddUseCase,
                    c.singletonComponent.analyticsManager, l.setUserSpecialtyUseCase, l.addUserStateUseCase,
                )
            }
        ),
        ViewModelBindings.Entry(
            LicensureUpdateFormViewModel::class.java,
            { LicensureUpdateFormViewModel_HiltModules_KeyModule_ProvideFactory.provideKey() },
            { c ->
                val app = c.singletonComponent
                // The update form is the only entry given getJurisdictionsUseCase. It combines all
                // the address look-ups with the licensure fetch-by-id and update use cases.
                LicensureUpdateFormViewModel_Factory.newInstance(
                    app.dispatcherProvider, app.address.getStreetAddressSuggestionsUseCase,
                    app.address.getStreetAddressNearbySuggestionsUseCase, app.address.saveAddressSuggestionUseCase,
                    app.analyticsManager, app.address.getAvailableStatesUseCase, app.address.getJurisdictionsUseCase,
                    app.licensureW9.getLicensureByIdUseCase, app.licensureW9.updateLicensureDataUseCase,
                )
            }
        ),
        ViewModelBindings.Entry(
            W9FormViewModel::class.java,
            { W9FormViewModel_HiltModules_KeyModule_ProvideFactory.provideKeyValue() },
            { c ->
                val app = c.singletonComponent
                // The W-9 form gets street suggestions and states from the address bindings, but
                // not the save-suggestion or jurisdictions use cases. Its reducer and update use
                // case come from licureW9.
                W9FormViewModel_Factory.newInstance(
                    app.dispatcherProvider, app.toastBroadcastSource,
                    app.address.getStreetAddressSuggestionsUseCase, app.address.getStreetAddressNearbySuggestionsUseCase,
                    app.licensureW9.w9FormReducer, app.analyticsManager, app.licensureW9.sendOnboardingActionAnalyticsEventUseCase,
                    app.address.getAvailableStatesUseCase, app.licensureW9.updateW9DataUseCase,
                )
            }
        ),
    )
}
