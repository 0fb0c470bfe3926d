package com.syverix.networking.common.util

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.time.LocalDate
import java.time.OffsetDateTime

/** Dates travel as ISO dates (2025-06-30); a full timestamp is read as its date. */
object LocalDateTypeAdapter : TypeAdapter<LocalDate>() {
    override fun write(out: JsonWriter, value: LocalDate?) {
        if (value == null) out.nullValue() else out.value(value.toString())
    }

    override fun read(reader: JsonReader): LocalDate? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val text = reader.nextString()
        return if (text.length > 10) OffsetDateTime.parse(text).toLocalDate() else LocalDate.parse(text)
    }
}
