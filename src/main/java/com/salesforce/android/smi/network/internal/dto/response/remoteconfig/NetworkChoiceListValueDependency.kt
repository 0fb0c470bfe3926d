package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonClass

/**
 * Class representing ChoiceList Value Dependencies in the Remote Configuration.
 */
@JsonClass(generateAdapter = true)
public data class NetworkChoiceListValueDependency(
    val parentChoiceListValueId: String,
    val childChoiceListValueId: String
)
