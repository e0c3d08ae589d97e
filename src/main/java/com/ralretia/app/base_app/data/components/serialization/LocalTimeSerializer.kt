/*
 * Converts LocalTime to and from ISO-8601 local time text, reading and writing with the same
 * formatter.
 */
package com.ralretia.app.base_app.data.components.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type
import java.time.LocalTime
import java.time.format.DateTimeFormatter

class LocalTimeSerializer : JsonSerializer<LocalTime>, JsonDeserializer<LocalTime> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): LocalTime {
        val deserialized: String? = context?.deserialize(json, String::class.java)
        // Seconds are optional when reading, so 09:30 and 09:30:15.5 both parse. A null string
        // throws, and so does one with an offset suffix.
        return LocalTime.parse(deserialized, DateTimeFormatter.ISO_LOCAL_TIME)
    }

    override fun serialize(
        src: LocalTime?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // Writing always includes seconds, so 09:30 comes out as 09:30:00. A null source becomes
        // JSON null when a context exists.
        val formatted = src?.format(DateTimeFormatter.ISO_LOCAL_TIME)
        return context?.serialize(formatted) ?: JsonObject()
    }
}
