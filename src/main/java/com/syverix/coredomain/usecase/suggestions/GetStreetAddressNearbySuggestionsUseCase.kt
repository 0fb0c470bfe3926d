/*
 * Asks MiscRepository for street-address suggestions around a location and returns them unchanged;
 * unlike the typed street lookup, it merges no saved addresses.
 */
package com.syverix.coredomain.usecase.suggestions

import com.syverix.coredomain.model.misc.AddressSuggestion
import com.syverix.coredomain.model.misc.Coordinates
import com.syverix.coredomain.model.misc.MiscRepository

class GetStreetAddressNearbySuggestionsUseCase(
    private val miscRepository: MiscRepository,
) {
    suspend fun execute(coordinates: Coordinates): List<AddressSuggestion> =
        miscRepository.getStreetAddressNearbySuggestions(coordinates)
}
