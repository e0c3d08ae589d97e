/*
 * Turns a content alert entity into a ConvenienceAlert. The id, display title, description, alert
 * type and title are force-unwrapped, so a missing one throws NullPointerException. Closable
 * defaults to false, and an optional destination is resolved through DestinationMapper with the
 * given reservation.
 */
package convenience.mapper

import app.checkin4.Reservation
import app.convenience.model.ConvenienceAlert
import app.convenience.model.ConvenienceAlertType
import app.mapping.DestinationMapper
import com.ralretia.app.content.model.alert.model.AlertContentEntity

class ConvenienceAlertMapper(
    private val destinationMapper: DestinationMapper,
) {
    suspend fun map(alert: AlertContentEntity, reservation: Reservation?): ConvenienceAlert {
        return ConvenienceAlert(
            id = alert.alertId!!,
            title = alert.displayTitle!!,
            description = alert.description!!,
            type = alertColor(alert.alertType!!),
            closable = alert.closable ?: false,
            destination = alert.destination?.let { destinationMapper.map(it, reservation, null) },
            destinationTitle = alert.actionTitle,
            trackingKey = alert.title!!,
        )
    }

    /**
     * Only the exact lowercase strings "yellow" and "black" match, so unknown values or variants
     * such as "Yellow" fall back to GREY.
     */
    private fun alertColor(type: String): ConvenienceAlertType {
        return when (type) {
            "yellow" -> ConvenienceAlertType.YELLOW
            "black" -> ConvenienceAlertType.BLACK
            else -> ConvenienceAlertType.GREY
        }
    }
}
