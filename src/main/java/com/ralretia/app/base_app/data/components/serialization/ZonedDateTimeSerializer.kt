/*
 * Converts ZonedDateTime to and from ISO-8601 text that carries an offset and may carry a
 * bracketed region ID. The same formatter is used both ways.
 */
package com.ralretia.app.base_app.data.components.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class ZonedDateTimeSerializer: JsonSerializer<ZonedDateTime>, JsonDeserializer<ZonedDateTime> {

    /**
     * Input must have an offset, so text without one throws, and null throws too. A bracketed
     * region ID is optional, and without it the parsed value keeps the fixed offset as its zone.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ZonedDateTime =
        ZonedDateTime.parse(
            context?.deserialize<String>(
                json,
                String::class.java
            ),
            DateTimeFormatter.ISO_ZONED_DATE_TIME
        )

    override fun serialize(
        src: ZonedDateTime?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // Output includes the offset, and the region ID in brackets only when the zone is a region
        // rather than a fixed offset. A null source becomes JSON null.
        val formatted = src?.format(DateTimeFormatter.ISO_ZONED_DATE_TIME)

        return context?.serialize(formatted) ?: JsonObject()
    }
}
