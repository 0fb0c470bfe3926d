package com.syverix.coreui.mapper

import com.syverix.coredomain.model.common.State
import com.syverix.coredomain.model.misc.AddressSuggestion
import com.syverix.coredomain.model.misc.AddressSuggestionType
import com.syverix.uiToolkit.form.address.model.AddressSuggestionTypeUi
import com.syverix.uiToolkit.form.address.model.AddressSuggestionUi
import com.syverix.uiToolkit.form.address.model.AddressUi
import com.syverix.uiToolkit.form.address.model.StateUi

/**
 * Address models between the domain and the address form. A suggestion row shows its street as the
 * title and "City, ST" as the address line; the domain suggestion a row was made from is kept, so a
 * picked row maps back to it unchanged.
 */
object CoreAddressUiMapper {

    /**
     * Shared by all callers and locked by synchronizing on the map itself; rows are found through
     * AddressSuggestionUi's equals and hashCode.
     */
    private val shownSuggestions = LinkedHashMap<AddressSuggestionUi, AddressSuggestion>()

    fun toStateUi(state: State): StateUi = StateUi(id = state.id, name = state.name, value = state.abbreviation, isDomestic = true)

    fun toUi(state: State): StateUi = toStateUi(state)

    fun mapToStateUi(state: State): StateUi = toStateUi(state)

    @JvmName("statesToUi")
    fun toUi(states: List<State>): List<StateUi> = states.map(::toStateUi)

    fun toStateUiList(states: List<State>): List<StateUi> = states.map(::toStateUi)

    fun mapStates(states: List<State>): List<StateUi> = states.map(::toStateUi)

    fun toState(stateUi: StateUi): State = State(id = stateUi.id, abbreviation = stateUi.value, isActive = true, name = stateUi.name)

    fun mapState(stateUi: StateUi): State = toState(stateUi)

    fun toDomain(stateUi: StateUi): State = toState(stateUi)

    fun toUi(suggestion: AddressSuggestion): AddressSuggestionUi {
        // valueOf maps the type by name and throws if the form enum lacks that name; lat and lng
        // are always 0.0; a blank city or a missing state drops out, giving "Austin, TX" or just
        // "Austin"; the id joins the non-null parts with "_", e.g. SAVED_ADDRESS_12 Main
        // St_Austin_78701.
        val ui = AddressSuggestionUi(
            type = AddressSuggestionTypeUi.valueOf(suggestion.type.name),
            address = listOfNotNull(suggestion.city, suggestion.state?.abbreviation).filter(String::isNotBlank).joinToString(", "),
            zipCode = suggestion.zip,
            lat = 0.0,
            lng = 0.0,
            title = suggestion.street,
            id = listOfNotNull(suggestion.type.name, suggestion.street, suggestion.city, suggestion.zip).joinToString("_"),
        )
        synchronized(shownSuggestions) {
            shownSuggestions[ui] = suggestion
            // LinkedHashMap keeps insertion order, so removing the first key evicts the oldest row
            // once more than 200 are kept; putting an equal row again does not move it.
            while (shownSuggestions.size > MAX_KEPT) shownSuggestions.remove(shownSuggestions.keys.first())
        }
        return ui
    }

    @JvmName("toSuggestionUiList")
    fun toUi(suggestions: List<AddressSuggestion>): List<AddressSuggestionUi> = suggestions.map(::toUi)

    fun mapSuggestions(suggestions: List<AddressSuggestion>): List<AddressSuggestionUi> = toUi(suggestions)

    /** The domain suggestion a row was made from; a row made elsewhere is read back from its fields. */
    fun toDomain(suggestion: AddressSuggestionUi): AddressSuggestion =
        synchronized(shownSuggestions) { shownSuggestions[suggestion] } ?: run {
            val parts = suggestion.address.split(",").map(String::trim).filter(String::isNotEmpty)
            // A last part of exactly two characters that follows another part is read as the state
            // code: "Austin, TX" gives city Austin and state TX, while "TX" alone becomes the
            // city.
            val code = parts.lastOrNull()?.takeIf { parts.size > 1 && it.length == 2 }
            // The rebuilt State uses the code as its id, abbreviation and name.
            AddressSuggestion(
                type = AddressSuggestionType.valueOf(suggestion.type.name),
                street = suggestion.title,
                city = (if (code != null) parts.dropLast(1) else parts).lastOrNull(),
                state = code?.let { State(id = it, abbreviation = it, isActive = true, name = it) },
                zip = suggestion.zipCode,
            )
        }

    fun mapToDomain(suggestion: AddressSuggestionUi): AddressSuggestion = toDomain(suggestion)

    fun mapAddressSuggestion(suggestion: AddressSuggestionUi): AddressSuggestion = toDomain(suggestion)

    /** The form address a suggestion names; what it lacks stays empty. */
    fun toAddressUi(suggestion: AddressSuggestionUi): AddressUi = toDomain(suggestion).let {
        AddressUi(
            streetAddress = it.street.orEmpty(),
            city = it.city.orEmpty(),
            state = it.state?.let(::toStateUi),
            postalCode = it.zip.orEmpty(),
        )
    }

    private const val MAX_KEPT = 200
}
