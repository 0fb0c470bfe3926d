package com.syverix.networking.common.util

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.time.LocalDate

/** The API's dates (`yyyy-MM-dd`, a longer timestamp is cut to its date) as [LocalDate]; null stays null. */
class LocalDateTypeAdapter : TypeAdapter<LocalDate?>() {
    override fun write(writer: JsonWriter, value: LocalDate?) {
        if (value == null) writer.nullValue() else writer.value(value.toString())
    }

    override fun read(reader: JsonReader): LocalDate? {
        if (reader.peek() == JsonToken.NULL) {
            // A JSON null must be consumed, or the reader stays on it.
            reader.nextNull()
            return null
        }
        // Only the first ten characters are parsed, so a timestamp reads as its yyyy-MM-dd prefix.
        // A shorter or malformed value throws DateTimeParseException.
        return LocalDate.parse(reader.nextString().take(10))
    }
}
