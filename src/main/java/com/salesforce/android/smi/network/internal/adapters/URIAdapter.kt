/*
 * Lets Moshi read and write java.net.URI values as plain JSON strings.
 */
package com.salesforce.android.smi.network.internal.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.net.URI

internal class URIAdapter {
    @FromJson
    fun fromJson(uri: String): URI {
        // Malformed text makes the URI constructor throw URISyntaxException.
        return URI(uri)
    }

    @ToJson
    fun toJson(uri: URI): String {
        return uri.toString()
    }
}
