package com.syverix.coredomain.model.misc

import com.syverix.coredomain.model.common.State

/**
 * An address offered while the user types one. A NEAR_ME suggestion carries no address: picking it
 * asks for suggestions around the device's location.
 */
data class AddressSuggestion(
    val type: AddressSuggestionType,
    val street: String? = null,
    val city: String? = null,
    val state: State? = null,
    val zip: String? = null,
)

/**
 * Every AddressSuggestion field but type is nullable, so code handling any type must allow for
 * missing parts.
 */
enum class AddressSuggestionType {
    HOME_BASE,
    NEAR_ME,
    SEARCH_RESULT,
    SAVED_ADDRESS,
}
