/*
 * Fills pre-chat form fields by name from the user's profile, reservations, session type, a
 * fetched session token, the locale and device data. Each matched field is changed in place
 * through its userInput and the same object is returned, so the output keeps the input order.
 * Names with no mapping are logged and passed through unchanged.
 */
package dorveno

import app.checkin4.Reservation
import com.ralretia.app.presentation.ui.chat_salesforce.model.MessagingSessionType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import app.language2.GetUserLocale
import app.logger.Logger
import app.profile.UserProfile
import app.profile.userIdPrefix
import app.tresult.getOrNull
import app.auth.token.SessionTokenFetcher

class DorveNoFormMapper(
    private val getIreckonSessionToken: SessionTokenFetcher,
    private val getUserLocale: GetUserLocale,
) {
    /**
     * Suspends because the session-code field fetches a token; both the underscored and plain name
     * spellings map to the same value.
     */
    suspend fun map(fields: List<PreChatField>, profile: UserProfile, reservations: List<Reservation>, sessionType: MessagingSessionType): List<PreChatField> {

        return fields.map {
            // For the three stay fields, userInput is left as it was when no reservation has the
            // wanted status.
            when (it.name) {
                "_email", "email" -> it.apply { userInput = profile.email ?: ""}
                "_lastName", "lastName" -> it.apply { userInput = profile.lastName }
                "_firstName", "firstName" -> it.apply { userInput = profile.firstName }
                "MessagingSessionType" -> it.apply { userInput = sessionType.type }

                "Current_Stay" -> it.apply { reservations.sortedWith(CurrentStayComparator()).find { it.status == Reservation.ReservationStatus.IN_HOUSE }?.let { userInput = it.hotel.name } }
                "Upcoming_Stay" -> it.apply { reservations.sortedWith(UpcomingStayComparator()).find { it.status == Reservation.ReservationStatus.RESERVED }?.let { userInput = it.hotel.name } }
                "Last_Stay" -> it.apply { reservations.sortedWith(LastStayComparator()).find { it.status == Reservation.ReservationStatus.HISTORY }?.let { userInput = it.hotel.name } }

                "Peltator_Profile_ID" -> it.apply { userInput = profile.userId }
                "Ireckon_Profile_ID" -> it.apply { userInput = profile.userIdPrefix() }
                "ralreTia_Plus_Subscription" -> it.apply { userInput = if (profile.hasRalreTiaSubscription) "true" else "false" }

                "Ireckon_Session_Code" -> it.apply { userInput = getIreckonSessionToken.getSessionToken().getOrNull() ?: "" }

                "App_Version" -> it.apply { userInput = "2.12.1" }
                "App_Language" -> it.apply { userInput = getUserLocale.resolveLanguageTag() }

                "Device_OS_Version" -> it.apply { userInput = android.os.Build.VERSION.RELEASE ?: "" }
                "Device_OS_Platform" -> it.apply { userInput = "Android" }
                else -> {
                    Logger.log("SalesForce pre chat form contains unmappable data ${it.name}")
                    it
                }
            }

        }
    }

    /**
     * Sorts by ascending check-in, so Upcoming_Stay takes the earliest-starting RESERVED
     * reservation.
     */
    private class UpcomingStayComparator : Comparator<Reservation> {
        override fun compare(r1: Reservation, r2: Reservation) = compareValues(r1.checkInDateNoTime, r2.checkInDateNoTime)
    }

    /**
     * Arguments are swapped, so the latest check-out comes first: check-outs on day 3 and day 5
     * put the day-5 stay first, and it becomes Last_Stay if its status is HISTORY.
     */
    private class LastStayComparator : Comparator<Reservation> {
        override fun compare(r1: Reservation, r2: Reservation) = compareValues(r2.checkOutDateNoTime, r1.checkOutDateNoTime)
    }

    private class CurrentStayComparator : Comparator<Reservation> {
        override fun compare(r1: Reservation, r2: Reservation) = compareValues(r1.checkInDateNoTime, r2.checkInDateNoTime)
    }
}
