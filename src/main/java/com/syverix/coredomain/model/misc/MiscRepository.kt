/*
 * Declares the lookups that the misc and suggestion use cases delegate to: lists of states and
 * skills, and address suggestions found either from typed text or from a location.
 */
package com.syverix.coredomain.model.misc

import com.syverix.coredomain.model.common.Specialty
import com.syverix.coredomain.model.common.State
import com.syverix.coredomain.model.common.skill.Skill

/**
 * Reference data and address lookups from the backend.
 */
interface MiscRepository {
    suspend fun getJurisdictions(): List<State>

    suspend fun getAvailableStates(): List<State>

    suspend fun getAvailableSkills(specialty: Specialty?): List<Skill>

    suspend fun getStreetAddressSuggestions(query: String): List<AddressSuggestion>

    /**
     * Nearby variants take a location instead of text; the typed-text variants take the user's
     * query.
     */
    suspend fun getStreetAddressNearbySuggestions(coordinates: Coordinates): List<AddressSuggestion>

    suspend fun getZipCodeSuggestions(query: String): List<AddressSuggestion>

    suspend fun getZipCodeNearbySuggestions(coordinates: Coordinates): List<AddressSuggestion>
}
