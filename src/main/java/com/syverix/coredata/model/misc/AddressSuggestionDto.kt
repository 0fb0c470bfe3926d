/*
 * Gson models for address suggestion lists. The state reuses StateDto so MiscRepositoryImpl can
 * map it with StateMapper, and the zip key is "zip", not "zip_code" as in AddressDto.
 */
package com.syverix.coredata.model.misc

import com.google.gson.annotations.SerializedName
import com.syverix.coredata.model.common.StateDto

data class AddressSuggestionsResponseDto(
    @SerializedName("suggestions") val suggestions: List<AddressSuggestionDto> = emptyList(),
)

data class AddressSuggestionDto(
    @SerializedName("street") val street: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("state") val state: StateDto? = null,
    @SerializedName("zip") val zip: String? = null,
)
