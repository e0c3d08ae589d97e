/*
 * Builds a Gson instance with custom adapters for java.time types, FAQ entries and nodes, location
 * types and achievements. Each call creates a fresh builder and instance, so callers share no
 * state through it.
 */
package app.gson

import com.ralretia.app.base_app.data.components.serialization.ArtLocationSerializer
import com.ralretia.app.base_app.data.components.serialization.FaqEntityDeserializer
import com.ralretia.app.base_app.data.components.serialization.FaqSerializer
import com.ralretia.app.base_app.data.components.serialization.LocalDateTimeSerializer
import com.ralretia.app.base_app.data.components.serialization.LocalTimeSerializer
import com.ralretia.app.base_app.data.components.serialization.PassportBadgeTypeSerializer
import com.ralretia.app.base_app.data.components.serialization.ZonedDateTimeSerializer
import com.ralretia.app.base_app.shared_data.masterdata.faq.model.FaqEntryEntity
import achievement.Achievement
import app.faq3.FaqNode
import app.model.art.LocationType
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZonedDateTime

class GsonProvider {

    fun createGson(): Gson {
        // run makes the builder the receiver and returns its last expression, which is the Gson
        // from create().
        return GsonBuilder().run {
            // registerTypeAdapter applies only to the exact registered type, not its subtypes. It
            // throws IllegalArgumentException if the object is not a serializer, deserializer,
            // type adapter or instance creator.
            registerTypeAdapter(
                ZonedDateTime::class.java,
                ZonedDateTimeSerializer()
            )
            registerTypeAdapter(
                FaqEntryEntity::class.java,
                FaqEntityDeserializer()
            )
            // Applies where the declared type is exactly FaqNode; a field declared as
            // FaqNode.FaqItem is a different type and does not match this registration.
            registerTypeAdapter(
                FaqNode::class.java,
                FaqSerializer()
            )
            registerTypeAdapter(
                LocationType::class.java,
                ArtLocationSerializer()
            )
            registerTypeAdapter(
                LocalDateTime::class.java,
                LocalDateTimeSerializer()
            )
            registerTypeAdapter(
                LocalTime::class.java,
                LocalTimeSerializer()
            )
            registerTypeAdapter(
                Achievement::class.java,
                PassportBadgeTypeSerializer()
            )

            create()
        }
    }
}
