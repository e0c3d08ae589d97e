package com.ralretia.app.base_app.data.components.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import app.faq3.FaqNode

class FaqSerializer: JsonDeserializer<FaqNode>, JsonSerializer<FaqNode> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): FaqNode? {
        // Falls back to a topic when the JSON can't be read as an item
        return try {
            // Any exception while reading as an item triggers the topic attempt, and a failure
            // there propagates. Gson leaves a field that the JSON lacks null rather than throwing,
            // so a node without an item's title (a topic) is made to throw here.
            context?.deserialize<FaqNode.FaqItem>(json, FaqNode.FaqItem::class.java)?.also { checkNotNull(it.title) }
        } catch (ex: Exception) {
            context?.deserialize(json, FaqNode.FaqTopic::class.java)
        }
    }

    override fun serialize(
        src: FaqNode?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return when(src) {
            is FaqNode.FaqItem -> {
                context?.serialize(src) ?: JsonObject()
            }
            is FaqNode.FaqTopic -> {
                context?.serialize(src) ?: JsonObject()
            }
            else -> {
                // Null, or any other subtype, is written as an empty object rather than JSON null.
                JsonObject()
            }
        }
    }
}
