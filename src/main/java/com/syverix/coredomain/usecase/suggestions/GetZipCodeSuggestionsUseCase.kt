/*
 * Forwards the typed zip-code text to MiscRepository unchanged; unlike the street lookup, it
 * merges no saved addresses.
 */
package com.syverix.coredomain.usecase.suggestions

import com.syverix.coredomain.model.misc.AddressSuggestion
import com.syverix.coredomain.model.misc.MiscRepository

class GetZipCodeSuggestionsUseCase(
    private val miscRepository: MiscRepository,
) {
    suspend fun execute(query: String): List<AddressSuggestion> = miscRepository.getZipCodeSuggestions(query)
}
