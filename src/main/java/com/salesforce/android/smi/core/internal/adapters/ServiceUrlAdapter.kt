/*
 * Lets Moshi turn JSON strings into URL objects and back; a string that URL cannot parse throws
 * MalformedURLException.
 */
package com.salesforce.android.smi.core.internal.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.net.MalformedURLException
import java.net.URL

internal class ServiceUrlAdapter {
    @FromJson
    @Throws(MalformedURLException::class)
    fun fromJson(url: String) = URL(url)

    @ToJson
    fun toJson(url: URL) = url.toString()
}
