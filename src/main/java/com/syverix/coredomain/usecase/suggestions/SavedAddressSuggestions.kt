package com.syverix.coredomain.usecase.suggestions

import com.syverix.coredomain.model.misc.AddressSuggestion
import com.syverix.coredomain.model.misc.AddressSuggestionType

/**
 * Addresses the user picked from suggestions during this session, most recent first, each kept
 * once, at most [MAX_SAVED].
 */
class SavedAddressSuggestions {
    private val saved = ArrayDeque<AddressSuggestion>()

    @Synchronized
    fun save(suggestion: AddressSuggestion) {
        // Every kept entry has type SAVED_ADDRESS, so one address picked from two different
        // sources compares equal to the kept copy.
        val savedSuggestion = suggestion.copy(type = AddressSuggestionType.SAVED_ADDRESS)
        // Removing the equal entry first keeps each address once; picking it again moves it to the
        // front.
        saved.remove(savedSuggestion)
        saved.addFirst(savedSuggestion)
        // Evicts from the oldest end; with MAX_SAVED = 5, a sixth distinct save drops the least
        // recent.
        while (saved.size > MAX_SAVED) saved.removeLast()
    }

    /**
     * Saved addresses whose street, city, state or zip contains [query], ignoring case.
     */
    @Synchronized
    fun matching(query: String): List<AddressSuggestion> = saved.filter { suggestion ->
        listOfNotNull(suggestion.street, suggestion.city, suggestion.state?.name, suggestion.zip)
            .any { it.contains(query.trim(), ignoreCase = true) }
    }

    companion object {
        const val MAX_SAVED = 5
    }
}
