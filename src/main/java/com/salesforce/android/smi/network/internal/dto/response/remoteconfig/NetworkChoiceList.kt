/*
 * Pairs a choice list identifier with the list of its values; Moshi generates the adapter.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkChoiceList(val choiceListId: String, val choiceListValues: List<NetworkChoiceListValues>)
