package com.syverix.coredomain.usecase.suggestions

import com.syverix.coredomain.model.misc.AddressSuggestion
import com.syverix.coredomain.model.misc.AddressSuggestionType

class SaveAddressSuggestionUseCase(
    private val savedAddressSuggestions: SavedAddressSuggestions,
) {
    /**
     * Keeps a picked address so that later street searches offer it again. A NEAR_ME entry holds
     * no address and is not kept.
     */
    fun execute(suggestion: AddressSuggestion) {
        // A NEAR_ME row stands for "use my location" rather than a place, so saving it would add
        // an entry with no street, city or zip.
        if (suggestion.type == AddressSuggestionType.NEAR_ME) return
        // The store keeps its own copy typed SAVED_ADDRESS, so the caller's suggestion is left
        // unchanged.
        savedAddressSuggestions.save(suggestion)
    }
}
