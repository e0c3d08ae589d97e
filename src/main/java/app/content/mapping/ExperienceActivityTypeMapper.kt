/*
 * Maps a content entity's type string to the AmenityCategory constant whose value matches it, or
 * to null.
 */
package app.content.mapping

import app.booking.amenity.AmenityCategory
import com.ralretia.app.content.model.convenience.destination.ExperienceActivityContentEntity

/**
 * Holds mapping to experience related enums.
 */
class ExperienceActivityTypeMapper {

    fun toActivityType(entity: ExperienceActivityContentEntity): AmenityCategory? = entity.type?.let {
        findActivityType(it)
    }

    /**
     * Does a linear, case-sensitive scan where the first matching constant wins, and returns null
     * when no value matches.
     */
    fun findActivityType(type: String): AmenityCategory? = AmenityCategory.values().find {
        it.value == type
    }
}
