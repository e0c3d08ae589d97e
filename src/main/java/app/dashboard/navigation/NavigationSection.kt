package app.dashboard.navigation

import app.booking.amenity.AmenityCategory
import app.city.City
import booking.BookingDirections.BookingLanding
import androidx.navigation.NavDirections

/**
 * Sealed, so a when over it is exhaustive; Placeholder and Dismissed carry no data.
 */
internal sealed class NavigationSection {
    object Placeholder : NavigationSection()
    object Dismissed : NavigationSection()
    data class BookingSection(val directions: BookingLanding) : NavigationSection()
    data class DashboardNavDirections(val navDirections: m_2) : NavigationSection()
    data class ExperienceSection(
        val filters: List<AmenityCategory>,
        val city: City?,
    ) : NavigationSection()
}
