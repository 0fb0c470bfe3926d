/*
 * Turns the loaded disciplines into the names shown for a search, and decides when the not-listed
 * choices should appear.
 */
package com.syverix.profile.registration.discipline.selection

import com.syverix.credentialing.domain.model.discipline.Discipline

/**
 * Empty text keeps every name, in list order.
 */
fun List<Discipline>.filterDisciplineNames(text: String): List<String> =
    if (text.isEmpty()) {
        map { it.name }
    } else {
        filter { it.matchesSearchText(text) }
            .map { it.name }
            .toList()
    }

/**
 * All checks ignore case. A name matches on its prefix or on a word start after a space, and the
 * abbreviation matches anywhere. For example, "care" matches "Critical Care" through " care".
 */
fun Discipline.matchesSearchText(text: String): Boolean =
    when {
        name.startsWith(text, ignoreCase = true) -> true
        name.contains(" $text", ignoreCase = true) -> true
        abbreviation.contains(text, ignoreCase = true) -> true
        else -> false
    }

/**
 * The lists are compared element by element in order, so a reordered or partial list yields false.
 */
fun shouldShowNotListedOption(
    displayedItems: List<String>,
    notListedOptions: List<String>,
    searchText: String
): Boolean =
    if (displayedItems == notListedOptions) {
        // Show the 'not listed' option unless an existing option already matches the search text.
        notListedOptions.none { it.contains(searchText, ignoreCase = true) }
    } else {
        false
    }
