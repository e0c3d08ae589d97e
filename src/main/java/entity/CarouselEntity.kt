package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Marks the entry that holds a carousel; its items and images point back to it.
 */
@Entity(tableName = "DatabaseCarousel")
data class CarouselEntity(
    @PrimaryKey val parentEntryId: String,
)
