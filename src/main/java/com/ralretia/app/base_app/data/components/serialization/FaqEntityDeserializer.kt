/*
 * Picks the concrete FAQ entry subtype by checking the JSON object for a question key, then lets
 * the Gson context map the fields of that subtype.
 */
package com.ralretia.app.base_app.data.components.serialization

import com.ralretia.app.base_app.shared_data.masterdata.faq.model.FaqEntryEntity
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.lang.reflect.Type

internal class FaqEntityDeserializer: JsonDeserializer<FaqEntryEntity> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): FaqEntryEntity? {
        // A non-object element, such as an array or a string, fails this cast and is read as a
        // topic.
        val jsonObject = json as? JsonObject

        // Entries with a question are items, everything else is a topic
        return if(jsonObject != null && jsonObject.has("question")) {
            context?.deserialize(json, FaqEntryEntity.FaqItemEntity::class.java)
        } else {
            context?.deserialize(json, FaqEntryEntity.FaqTopicEntity::class.java)
        }
    }
}
