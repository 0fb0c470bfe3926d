/*
 * Gson models for a state and for the state list response, converted by StateMapper, which turns
 * the code into the domain abbreviation.
 */
package com.syverix.coredata.model.common

import com.google.gson.annotations.SerializedName

data class StateDto(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("code") val code: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("is_active") val isActive: Boolean = false,
)

data class StatesResponseDto(
    @SerializedName("states") val states: List<StateDto> = emptyList(),
)
