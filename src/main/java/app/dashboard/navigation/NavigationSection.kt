/*
 * Models dashboard navigation targets as a sealed hierarchy, so a when over them can be
 * exhaustive; Placeholder and Dismissed carry no data, and the rest wrap directions or experience
 * filters.
 */
package app.dashboard.navigation

import app.booking.amenity.AmenityCategory
import app.city.City
import app.convenience.model.ReservationNavigationAction.BookingLanding
import androidx.navigation.NavDirections

sealed class NavigationSection {
    object Placeholder : NavigationSection()
    object Dismissed : NavigationSection()
    data class BookingSection(val directions: BookingLanding) : NavigationSection()
    data class DashboardNavDirections(val navDirections: NavDirections) : NavigationSection()
    data class ExperienceSection(
        val filters: List<AmenityCategory>,
        val city: City?,
    ) : NavigationSection()
}
