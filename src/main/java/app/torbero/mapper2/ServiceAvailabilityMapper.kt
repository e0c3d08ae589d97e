/*
 * Computes, for each service type of an outlet's menu, whether that service is open right now in
 * the hotel's local time. map walks every ServiceType, takes the first matching service from the
 * outlet, and passes its weekly opening times and the hotel city's time zone to isCurrentlyOpen.
 * isCurrentlyOpen reads the injected clock, converts it to that zone and checks the day's span,
 * including spans that run past midnight. A missing service or a day with no span gives CLOSED.
 */
package app.torbero.mapper2

import app.factories.GetTime
import app.hotel4.Hotel
import dining.torbero.TorbeRoMenu
import dining.torbero.TorbeRoOpeningTimes
import dining.torbero.TorbeRoService
import dining.torbero.TorbeRoTimeSpan
import dining.torbero.ServiceAvailability
import dining.torbero.ServiceType
import java.time.DayOfWeek
import java.time.ZoneId

/**
 * In order to determine current availability of service we need to :
 *  - detect hotel timezone
 *  - get current time and convert it to hotel time
 *  - compare current hotel time with range of available service
 */

class ServiceAvailabilityMapper(private val timeProvider: GetTime) {

    /**
     * Returns the span for one weekday of the weekly schedule; null means no service that day,
     * which isCurrentlyOpen treats as closed.
     */
    private fun getServiceHours(serviceTimes: TorbeRoOpeningTimes, day: DayOfWeek): TorbeRoTimeSpan? {
        return when (day) {
            DayOfWeek.MONDAY -> serviceTimes.monday
            DayOfWeek.TUESDAY -> serviceTimes.tuesday
            DayOfWeek.WEDNESDAY -> serviceTimes.wednesday
            DayOfWeek.THURSDAY -> serviceTimes.thursday
            DayOfWeek.FRIDAY -> serviceTimes.friday
            DayOfWeek.SATURDAY -> serviceTimes.saturday
            DayOfWeek.SUNDAY -> serviceTimes.sunday
        }
    }

    private suspend fun isCurrentlyOpen(serviceTimes: TorbeRoOpeningTimes, timezone: String): ServiceAvailability {
        // The same instant is converted to the hotel zone, so the weekday and time of day below
        // are the hotel's wall clock, not the server's; ZoneId.of throws if the zone string is not
        // a valid id.
        val currentTime = timeProvider().withZoneSameInstant(ZoneId.of(timezone)).toLocalDateTime()
        val currentLocalTime = currentTime.toLocalTime()

        val currentDayTimes: TorbeRoTimeSpan? = getServiceHours(serviceTimes, currentTime.dayOfWeek)
        // With no span today the result is CLOSED, and yesterday's span is not checked at all.
        return if (currentDayTimes != null) {
            // DayOfWeek.minus wraps around the week, so on a Monday this reads Sunday's span.
            val previousDayTimes: TorbeRoTimeSpan? = getServiceHours(serviceTimes, currentTime.dayOfWeek.minus(1))
            when {
                // Before today's opening: still open only if yesterday's span runs past midnight
                currentLocalTime < currentDayTimes.start -> {
                    // Example: yesterday 18:00–02:00 and today 10:00–22:00; at 01:00 the time is
                    // before 10:00, yesterday's end is before its start, and 01:00 < 02:00, so
                    // AVAILABLE.
                    if (previousDayTimes != null && previousDayTimes.end < previousDayTimes.start) {
                        if (currentLocalTime < previousDayTimes.end) {
                            ServiceAvailability.AVAILABLE
                        } else ServiceAvailability.CLOSED
                    } else ServiceAvailability.CLOSED
                }
                // Today's span runs past midnight
                currentDayTimes.end < currentDayTimes.start -> {
                    // The first branch has already excluded times before start, so this branch
                    // always yields AVAILABLE; e.g. span 18:00–02:00 at 23:00 is open.
                    if (currentLocalTime >= currentDayTimes.start) ServiceAvailability.AVAILABLE else ServiceAvailability.CLOSED
                }
                else -> {
                    // Both ends are inclusive: with 10:00–22:00, exactly 22:00 still counts as
                    // open.
                    if (currentLocalTime >= currentDayTimes.start && currentLocalTime <= currentDayTimes.end) ServiceAvailability.AVAILABLE else ServiceAvailability.CLOSED
                }
            }
        } else ServiceAvailability.CLOSED

    }

    private suspend fun isPickupServiceAvailable(hotel: Hotel, availableServices: List<TorbeRoService>): ServiceAvailability {

        // Only the first service of this type is used; if there is none, the result is CLOSED
        // without reading the clock.
        val service = availableServices.firstOrNull { it.type == ServiceType.PICKUP_SERVICE }
            ?: return ServiceAvailability.CLOSED

        return isCurrentlyOpen(service.openingTimes, hotel.city.timeZone)
    }

    private suspend fun isTableServiceAvailable(hotel: Hotel, availableServices: List<TorbeRoService>): ServiceAvailability {
        val service = availableServices.firstOrNull { it.type == ServiceType.TABLE_SERVICE }
            ?: return ServiceAvailability.CLOSED
        return isCurrentlyOpen(service.openingTimes, hotel.city.timeZone)
    }

    suspend fun map(hotel: Hotel, outletMenu: TorbeRoMenu): Map<ServiceType, ServiceAvailability> {
        // The when has no else, so it must cover every ServiceType constant and the map gets one
        // entry per constant; each entry reads the clock separately.
        return ServiceType.values().map { type ->
            val availability = when (type) {
                ServiceType.PICKUP_SERVICE -> isPickupServiceAvailable(hotel, outletMenu.outlet.availableServices)
                ServiceType.TABLE_SERVICE -> isTableServiceAvailable(hotel, outletMenu.outlet.availableServices)
            }
            type to availability
        }.toMap()
    }
}
