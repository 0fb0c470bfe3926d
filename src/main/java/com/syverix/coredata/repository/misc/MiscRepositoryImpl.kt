/*
 * Fetches reference lists (jurisdictions, available states, skills) and address suggestions from
 * CoreMiscApi, then maps the DTOs to domain values with StateMapper and SkillMapper, keeping the
 * response order.
 */
package com.syverix.coredata.repository.misc

import com.syverix.coredata.data.networking.api.misc.CoreMiscApi
import com.syverix.coredata.model.common.mapper.StateMapper
import com.syverix.coredata.model.common.skill.mapper.SkillMapper
import com.syverix.coredata.model.misc.AddressSuggestionDto
import com.syverix.coredomain.model.common.Specialty
import com.syverix.coredomain.model.common.State
import com.syverix.coredomain.model.common.skill.Skill
import com.syverix.coredomain.model.misc.AddressSuggestion
import com.syverix.coredomain.model.misc.AddressSuggestionType
import com.syverix.coredomain.model.misc.Coordinates
import com.syverix.coredomain.model.misc.MiscRepository

class MiscRepositoryImpl(
    private val coreMiscApi: CoreMiscApi,
    private val stateMapper: StateMapper,
    private val skillMapper: SkillMapper,
) : MiscRepository {

    /**
     * Jurisdictions and available states come from separate endpoints but are mapped the same way.
     */
    override suspend fun getJurisdictions(): List<State> = stateMapper.toStates(coreMiscApi.getJurisdictions())

    override suspend fun getAvailableStates(): List<State> = stateMapper.toStates(coreMiscApi.getAvailableStates())

    /**
     * Domain specialty ids are strings made from Long ids, so they are parsed back: "42" sends 42,
     * while a null specialty or a non-numeric id sends null.
     */
    override suspend fun getAvailableSkills(specialty: Specialty?): List<Skill> =
        skillMapper.toSkills(coreMiscApi.getAvailableSkills(specialty?.id?.toLongOrNull()))

    /**
     * The text and nearby variants for street and zip code differ only in the API call, and all
     * four results go through toSearchResult.
     */
    override suspend fun getStreetAddressSuggestions(query: String): List<AddressSuggestion> =
        coreMiscApi.getStreetAddressSuggestions(query).suggestions.map(::toSearchResult)

    override suspend fun getStreetAddressNearbySuggestions(coordinates: Coordinates): List<AddressSuggestion> =
        coreMiscApi.getStreetAddressNearbySuggestions(coordinates.latitude, coordinates.longitude).suggestions.map(::toSearchResult)

    override suspend fun getZipCodeSuggestions(query: String): List<AddressSuggestion> =
        coreMiscApi.getZipCodeSuggestions(query).suggestions.map(::toSearchResult)

    override suspend fun getZipCodeNearbySuggestions(coordinates: Coordinates): List<AddressSuggestion> =
        coreMiscApi.getZipCodeNearbySuggestions(coordinates.latitude, coordinates.longitude).suggestions.map(::toSearchResult)

    /**
     * Every suggestion, whether from a text query or a location, is tagged SEARCH_RESULT. The
     * state goes through StateMapper, while street, city and zip stay nullable.
     */
    private fun toSearchResult(dto: AddressSuggestionDto): AddressSuggestion = AddressSuggestion(
        type = AddressSuggestionType.SEARCH_RESULT,
        street = dto.street,
        city = dto.city,
        state = dto.state?.let(stateMapper::toState),
        zip = dto.zip,
    )
}
