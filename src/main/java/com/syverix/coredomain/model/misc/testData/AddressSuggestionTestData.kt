/*
 * Builds three preview suggestions, one each of NEAR_ME, SAVED_ADDRESS and SEARCH_RESULT, with no
 * HOME_BASE entry.
 */
package com.syverix.coredomain.model.misc.testData

import com.syverix.coredomain.model.common.State
import com.syverix.coredomain.model.misc.AddressSuggestion
import com.syverix.coredomain.model.misc.AddressSuggestionType

/** Preview data: the near-me entry, a saved address and a search result. */
fun addressSuggestionTestData(): List<AddressSuggestion> {
    // Both addressed entries share this Texas state, so their states have the same id.
    val texas = State(id = "44", abbreviation = "TX", isActive = true, name = "Texas")
    return listOf(
        AddressSuggestion(type = AddressSuggestionType.NEAR_ME),
        AddressSuggestion(AddressSuggestionType.SAVED_ADDRESS, "100 Congress Ave", "Austin", texas, "78701"),
        AddressSuggestion(AddressSuggestionType.SEARCH_RESULT, "500 Main St", "Houston", texas, "77002"),
    )
}
