/*
 * Holds the address feature's repository, saved-suggestion store and jurisdictions cache as lazy
 * values, so each exists once per bindings object and is created on first read. The use-case
 * properties are getters that build a new use case on every read. Each new use case is wired to
 * those shared instances, so any state lives only in the three lazy values.
 */
package com.syverix.provider.di

import com.syverix.coredata.model.common.mapper.StateMapper
import com.syverix.coredata.model.common.skill.mapper.SkillMapper
import com.syverix.coredata.repository.misc.MiscRepositoryImpl
import com.syverix.coredomain.model.misc.MiscRepository
import com.syverix.coredomain.usecase.misc.GetAvailableStatesUseCase
import com.syverix.coredomain.usecase.misc.GetJurisdictionsUseCase
import com.syverix.coredomain.usecase.misc.MiscCache
import com.syverix.coredomain.usecase.suggestions.GetStreetAddressNearbySuggestionsUseCase
import com.syverix.coredomain.usecase.suggestions.GetStreetAddressSuggestionsUseCase
import com.syverix.coredomain.usecase.suggestions.SaveAddressSuggestionUseCase
import com.syverix.coredomain.usecase.suggestions.SavedAddressSuggestions

/** Reference data and address look-ups (states, jurisdictions, street suggestions), held once. */
class AddressBindings(private val app: ProviderSingletonComponent) {
    /**
     * Built from the app component's coreMiscApi on first read. Every use case below that needs a
     * repository gets this same instance.
     */
    val miscRepository: MiscRepository by lazy { MiscRepositoryImpl(app.coreMiscApi, StateMapper(), SkillMapper()) }
    val savedAddressSuggestions: SavedAddressSuggestions by lazy { SavedAddressSuggestions() }
    val jurisdictionsCache: MiscCache by lazy { MiscCache() }

    val getAvailableStatesUseCase get() = GetAvailableStatesUseCase(miscRepository)
    /**
     * Each read makes a new use case, but every one shares jurisdictionsCache.
     */
    val getJurisdictionsUseCase get() = GetJurisdictionsUseCase(jurisdictionsCache, miscRepository)
    val getStreetAddressSuggestionsUseCase get() = GetStreetAddressSuggestionsUseCase(miscRepository, savedAddressSuggestions)
    val getStreetAddressNearbySuggestionsUseCase get() = GetStreetAddressNearbySuggestionsUseCase(miscRepository)
    /**
     * Receives the same SavedAddressSuggestions instance as the street-suggestions use case.
     */
    val saveAddressSuggestionUseCase get() = SaveAddressSuggestionUseCase(savedAddressSuggestions)
}
