/*
 * Merges saved addresses with the backend's results for a typed street query and drops backend
 * entries that repeat a saved one.
 */
package com.syverix.coredomain.usecase.suggestions

import com.syverix.coredomain.model.misc.AddressSuggestion
import com.syverix.coredomain.model.misc.MiscRepository

class GetStreetAddressSuggestionsUseCase(
    private val miscRepository: MiscRepository,
    private val savedAddressSuggestions: SavedAddressSuggestions,
) {
    /**
     * Saved addresses matching [query] first, then the backend's results not already among them.
     */
    suspend fun execute(query: String): List<AddressSuggestion> {
        // Saved matches are read before the backend call, so if the backend call throws, the saved
        // matches are lost too.
        val saved = savedAddressSuggestions.matching(query)
        val found = miscRepository.getStreetAddressSuggestions(query)
        // Backend entries are checked only against saved ones; repeats within a single list stay.
        return saved + found.filterNot { result -> saved.any { it.sameAddressAs(result) } }
    }
}

/**
 * States compare by id alone, and two null states match; the type is ignored, so a saved address
 * hides an equal search result.
 */
internal fun AddressSuggestion.sameAddressAs(other: AddressSuggestion): Boolean =
    street == other.street && city == other.city && zip == other.zip && state?.id == other.state?.id
