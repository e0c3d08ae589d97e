/*
 * Builds the breakfast promo card from texts looked up by translation key. A navigation action to
 * add extras, and its accessibility data, are added only when a reservation ID is given.
 */
package app.convenience.mapper2

import app.accessibility.AccessibilityDataMapper
import app.convenience.model.ReservationNavigationAction
import app.convenience3.ConvenienceBreakfastPromoDisplay
import app.translate.Translate
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import java.util.UUID

public class ConvenienceBreakfastPromoMapper(private val translate: Translate, private val accessibilityDataMapper: AccessibilityDataMapper)  {
    public suspend fun map(reservationId: ReservationID?): ConvenienceBreakfastPromoDisplay {
        // A null reservationId gives no destination, which in turn leaves accessibilityData null
        // below.
        val destination: ReservationNavigationAction.AddExtras? = reservationId?.let {
            ReservationNavigationAction.AddExtras(it)
            
        }
        // The id is a fresh random UUID, so every call yields a different id even for the same
        // reservation.
        return ConvenienceBreakfastPromoDisplay(id = "${ UUID.randomUUID() }", title = translate.translate("convenience.promo.breakfast.title"), description = translate.translate("convenience.promo.breakfast.description"), reservationId = reservationId, trackingKey = "breakfast", destination = destination, accessibilityData = destination?.let {
            accessibilityDataMapper.mapDestination(it)
            
            })
    }
    public companion object
}
