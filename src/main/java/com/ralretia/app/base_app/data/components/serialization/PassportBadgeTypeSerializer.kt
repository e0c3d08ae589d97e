/*
 * Maps Achievement enum values to and from their constant names as JSON strings, matching the name
 * case-sensitively when reading.
 */
package com.ralretia.app.base_app.data.components.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import achievement.Achievement

internal class PassportBadgeTypeSerializer: JsonDeserializer<Achievement>, JsonSerializer<Achievement> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Achievement? {
        val deserialize =
            context?.deserialize<String>(json, String::class.java) ?: return null

        // An unknown or differently cased name yields null here rather than throwing, as valueOf
        // would.
        return Achievement.values().firstOrNull { it.name == deserialize }
    }

    override fun serialize(
        src: Achievement?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // A null source writes JSON null through the context. Only a missing context yields an
        // empty object.
        val serialize = context?.serialize(src?.name)
            ?: return JsonObject()
        return serialize
    }
}
