package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonClass

/**
 * Class representing the ChoiceList Values in a Remote Configuration.
 */
@JsonClass(generateAdapter = true)
public data class NetworkChoiceListValues(
    val order: Int,
    val choiceListValueName: String,
    val choiceListValueId: String,
    val isDefaultValue: Boolean,
    val label: String
)
