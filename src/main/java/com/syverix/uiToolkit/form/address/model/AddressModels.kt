package com.syverix.uiToolkit.form.address.model

/** Where an address suggestion comes from; each kind has its own icon and label. */
enum class AddressSuggestionTypeUi {
    HOME_BASE,
    /**
     * Picking it in AddressWithSuggestionForm fills no field; the pick is only passed on to
     * onSuggestionItemClicked.
     */
    NEAR_ME,
    SEARCH_RESULT,
    SAVED_ADDRESS,
}

/** One row of the address suggestion list. */
data class AddressSuggestionUi(
    val type: AddressSuggestionTypeUi,
    val address: String,
    val zipCode: String?,
    val lat: Double,
    val lng: Double,
    val title: String? = null,
    val id: String? = null,
) {
    /** The address line followed by the zip code, as one line. */
    val formattedAddress: String
        get() = listOf(address, zipCode.orEmpty()).filter(String::isNotBlank).joinToString(" ")
}

/** A state as offered in pickers: [value] is its code (TX), [name] what is shown (Texas). */
data class StateUi(
    val id: String,
    val name: String,
    val value: String,
    val isDomestic: Boolean,
)

/** An address as edited in the address form. */
data class AddressUi(
    val streetAddress: String = "",
    val secondaryStreetAddress: String = "",
    val city: String = "",
    val state: StateUi? = null,
    val postalCode: String = "",
) {
    /** Every field the address needs is filled; the second street line is optional. */
    val isComplete: Boolean
        get() = streetAddress.isNotBlank() && city.isNotBlank() && state != null && postalCode.isNotBlank()
}
