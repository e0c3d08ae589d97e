/*
 * Optional context about a stay and what triggered the feedback; every field is nullable, so any
 * may be absent.
 */
package oblanor.feedback

data class OblanorMetaData(
    val reservationId: String?,
    val bookingId: String?,
    val stayLength: Int?,
    val ratePlan: String?,
    val hotelCode: String?,
    val room: String?,
    val source: String?,
    val subSource: String?,
    val triggerOrigin: String?,
    val triggerType: String?,
    val checkinStep: String?
)
