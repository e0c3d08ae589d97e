/*
 * Decides whether a hotel outlet is reachable and whether it is open right now. Proximity holds
 * when the hotel Wi-Fi check returns true or, outside an instant app, when the device is near the
 * hotel. The open check reads the current time in the outlet's zone and compares it with today's
 * and yesterday's hours, so spans that cross midnight are handled.
 */
package app.torbero.mapper2

import wifi.ConnectedToHotelWiFi
import app.tresult.getOrDefault
import app.factories.GetTime
import app.hotel4.HotelDetails
import app.instant3.InstantAppChecker
import dining.torbero.TorbeRoOpeningTimes
import dining.torbero.TorbeRoTimeSpan
import dining.torbero.ProximityStatus
import torbero.location.IsNearInstantHotel
import java.time.DayOfWeek
import java.time.ZoneId

class OutletAvailabilityMapper(
    private val getTime: GetTime,
    private val connectedToHotelWiFi: ConnectedToHotelWiFi,
    private val isNearInstantHotel: IsNearInstantHotel,
    private val isInstantApp: InstantAppChecker
) {

    private fun TorbeRoOpeningTimes.getHours(dayOfWeek: DayOfWeek): TorbeRoTimeSpan? {
        return when (dayOfWeek) {
            DayOfWeek.MONDAY -> monday
            DayOfWeek.TUESDAY -> tuesday
            DayOfWeek.WEDNESDAY -> wednesday
            DayOfWeek.THURSDAY -> thursday
            DayOfWeek.FRIDAY -> friday
            DayOfWeek.SATURDAY -> saturday
            DayOfWeek.SUNDAY -> sunday
        }
    }

	/**
	 * A failed Wi-Fi lookup counts as not connected; since && binds tighter than ||, the location
	 * check runs only when not connected and not in an instant app.
	 */
	private suspend fun isConnectedOrNear(hotelDetails: HotelDetails) = connectedToHotelWiFi(hotelDetails.hotel.hotelCode).getOrDefault(false)  
		|| !isInstantApp.isInstantApp() && isNearInstantHotel(hotelDetails.hotel)

	suspend fun getOutletAvailability(hotel: HotelDetails): ProximityStatus {
		val hasHotelProximity = isConnectedOrNear(hotel)

		return if(!hasHotelProximity) ProximityStatus.NOT_NEAR_NOR_CONNECTED
		else ProximityStatus.AVAILABLE
	}

    suspend fun outletIsCurrentlyOpen(outletTimes: TorbeRoOpeningTimes, timezone: String): Boolean {
        val localDateTime = getTime().withZoneSameInstant(ZoneId.of(timezone)).toLocalDateTime()
        val time = localDateTime.toLocalTime()
        val day = localDateTime.dayOfWeek

        // With no hours for today the outlet counts as closed, even if yesterday's overnight span
        // is still running.
        val todayHours = outletTimes.getHours(day) ?: return false
        // DayOfWeek.minus wraps around, so Monday looks up Sunday.
        val yesterdayHours = outletTimes.getHours(day.minus(1))

        // Before today's opening only yesterday's hours can still apply, if they run past midnight;
        // hours whose end lies before their start run overnight.
        return if (time < todayHours.start) yesterdayHours?.let {
            // For example, yesterday 18:00 to 02:00 gives true at 01:00 and false at 03:00.
            it.end < it.start && time < it.end
        } ?: false
        else if (todayHours.end < todayHours.start) time >= todayHours.start
        else time in todayHours.start..todayHours.end
    }
}
