package housekeeping3

import java.time.LocalDate

/**
 * A hash set keeps only the first attribute added for a given day.
 */
data class HousekeepingPerDayAttribute(val date: LocalDate, val value: HousekeepingOptStatus) {
    // Equality and hashing consider only the day, not the opt status
    override fun equals(other: Any?): Boolean = other is HousekeepingPerDayAttribute && date == other.date

    override fun hashCode(): Int = date.hashCode()
}
