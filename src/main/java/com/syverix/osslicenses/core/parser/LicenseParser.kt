/*
 * Decodes a JSON array read from a stream into LicenseArtifact objects using the injected Gson.
 */
package com.syverix.osslicenses.core.parser

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syverix.osslicenses.core.model.LicenseArtifact
import java.io.InputStream
import java.lang.reflect.Type

class LicenseParser(private val gson: Gson) {
    fun decodeArtifacts(source: InputStream): List<LicenseArtifact> {
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds LicenseArtifact elements instead of maps.
        val listType: Type = object : TypeToken<List<LicenseArtifact>>() {}.type

        // The stream is read but not closed here, so the caller keeps ownership of it.
        return gson.fromJson(
            source.bufferedReader(),
            listType,
        )
    }
}
