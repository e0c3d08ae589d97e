/*
 * Reads and writes LocalDateTime as ISO-8601 local date-time text, with no offset or zone. The
 * same formatter is used in both directions, so written values parse back.
 */
package com.ralretia.app.base_app.data.components.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class LocalDateTimeSerializer: JsonSerializer<LocalDateTime>, JsonDeserializer<LocalDateTime> {

    /**
     * A null string throws, and so does any text that is not ISO local date-time. A trailing
     * offset or Z is left unparsed, so it fails as well.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): LocalDateTime =
        LocalDateTime.parse(
            context?.deserialize<String>(
                json,
                String::class.java
            ),
            DateTimeFormatter.ISO_LOCAL_DATE_TIME
        )

    override fun serialize(
        src: LocalDateTime?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // Seconds are always written, and the fraction only when it is non-zero. A null source
        // becomes JSON null when a context exists.
        val formatted = src?.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)

        return context?.serialize(formatted) ?: JsonObject()
    }
}
