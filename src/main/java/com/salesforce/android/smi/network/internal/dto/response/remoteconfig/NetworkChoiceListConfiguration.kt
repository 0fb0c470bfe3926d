/*
 * Holds the choice lists together with the dependencies among their values, decoded through an
 * adapter that Moshi generates.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkChoiceListConfiguration(val choiceList: List<NetworkChoiceList>, val choiceListValueDependencies: List<NetworkChoiceListValueDependency>)
