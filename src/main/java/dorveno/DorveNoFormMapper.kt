package dorveno

import checkin.Reservation
import com.ralretia.app.presentation.ui.chat_salesforce.model.MessagingSessionType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import app.language2.GetUserLocale
import app.logger.Logger
import app.profile.UserProfile
import profile.userIdPrefix
import app.tresult.getOrNull
import app.auth.token.SessionTokenFetcher

class DorveNoFormMapper(
    private val getIreckonSessionToken: SessionTokenFetcher,
    private val getUserLocale: GetUserLocale,
) {
    /**
     * Fields are changed in place through setUserInput and returned in their original order. A
     * status with no matching reservation leaves that field unset. The reservations list is only
     * read.
     */
    suspend fun map(fields: List<PreChatField>, profile: UserProfile, reservations: MutableList<Reservation>, sessionType: MessagingSessionType): List<PreChatField> {

        return fields.map {
            // Underscored and plain names get the same value. A missing email is sent as an empty
            // string.
            when (it.name) {
                "_email", "email" -> it.apply { setUserInput(profile.email ?: "")}
                "_lastName", "lastName" -> it.apply { setUserInput(profile.lastName) }
                "_firstName", "firstName" -> it.apply { setUserInput(profile.firstName) }
                "MessagingSessionType" -> it.apply { setUserInput(sessionType.type) }

                "Current_Stay" -> it.apply { reservations.sortedWith(CurrentStayComparator()).find { it.status == Reservation.ReservationStatus.IN_HOUSE }?.let { setUserInput(it.hotel.name) } }
                "Upcoming_Stay" -> it.apply { reservations.sortedWith(UpcomingStayComparator()).find { it.status == Reservation.ReservationStatus.RESERVED }?.let { setUserInput(it.hotel.name) } }
                "Last_Stay" -> it.apply { reservations.sortedWith(LastStayComparator()).find { it.status == Reservation.ReservationStatus.HISTORY }?.let { setUserInput(it.hotel.name) } }

                "Peltator_Profile_ID" -> it.apply { setUserInput(profile.userId) }
                "Ireckon_Profile_ID" -> it.apply { setUserInput(userIdPrefix(profile)) }
                "ralreTia_Plus_Subscription" -> it.apply { setUserInput(if (profile.hasPlusSubscription) "true" else "false") }

                "Ireckon_Session_Code" -> it.apply { setUserInput(getIreckonSessionToken.sessionToken().getOrNull() ?: "") }

                "App_Version" -> it.apply { setUserInput("2.12.1") }
                "App_Language" -> it.apply { setUserInput(getUserLocale.resolveLanguageTag()) }

                "Device_OS_Version" -> it.apply { setUserInput(android.os.Build.VERSION.RELEASE ?: "") }
                "Device_OS_Platform" -> it.apply { setUserInput("Android") }
                else -> {
                    // Unknown fields are returned unchanged, so the result always has the same
                    // size as the input.
                    Logger.log("SalesForce pre chat form contains unmappable data ${it.name}")
                    it
                }
            }

        }
    }

    /**
     * Sorts by ascending check-in. compareValues puts null dates first, so find picks the earliest
     * matching reservation, or one without a date.
     */
    private class UpcomingStayComparator : Comparator<Reservation> {
        override fun compare(r1: Reservation, r2: Reservation) = compareValues(r1.checkIn, r2.checkIn)
    }

    private class LastStayComparator : Comparator<Reservation> {
        override fun compare(r1: Reservation, r2: Reservation) = compareValues(r1.checkOut, r2.checkOut)
    }

    /**
     * Same ordering as UpcomingStayComparator, by check-in.
     */
    private class CurrentStayComparator : Comparator<Reservation> {
        override fun compare(r1: Reservation, r2: Reservation) = compareValues(r1.checkIn, r2.checkIn)
    }
}
