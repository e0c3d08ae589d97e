/*
 * Converts location types to and from their translation key as a plain JSON string. Reading maps
 * each known key to its shared singleton and wraps any other key. Writing emits only the
 * translationKey of the given value.
 */
package com.ralretia.app.base_app.data.components.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import app.model.art.Cloud
import app.model.art.Exterior
import app.model.art.Gym
import app.model.art.LivingRoom
import app.model.art.LocationType
import app.model.art.OTHER
import app.model.art.SocietyMeetingRooms

internal class ArtLocationSerializer: JsonDeserializer<LocationType>, JsonSerializer<LocationType> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): LocationType? {
        // A missing context leaves this null, so the when below returns null rather than an OTHER.
        val deserialize: String? = context?.deserialize<String>(
            json,
            String::class.java
        )
        // Known keys map to the shared singletons. Any other string becomes an OTHER location
        // holding it, so unknown keys don't fail parsing.
        return when (deserialize) {
            null -> null
            Cloud.translationKey -> Cloud
            SocietyMeetingRooms.translationKey -> SocietyMeetingRooms
            LivingRoom.translationKey -> LivingRoom
            Exterior.translationKey -> Exterior
            Gym.translationKey -> Gym
            else -> OTHER(deserialize)
        }
    }

    override fun serialize(
        src: LocationType?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // With a context present, a null source or key serializes to JSON null. Only a missing
        // context falls back to an empty object.
        val serialized = context?.serialize(src?.translationKey)
            ?: return JsonObject()
        return serialized
    }
}
