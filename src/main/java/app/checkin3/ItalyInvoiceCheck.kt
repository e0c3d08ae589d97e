/*
 * Decides the Italy invoice check from the hotel city's country code alone, returning the result
 * of isItaly directly.
 */
package app.checkin3

import app.checkin4.ReservationDetails
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.isItaly
import com.ralretia.app.domain.invoice.ralbelor_repository.model.keep.RalbelorInvoiceAddress

class ItalyInvoiceCheck {

    suspend operator fun invoke(
        reservation: ReservationDetails,
        invoiceAddress: RalbelorInvoiceAddress?,
    ): Boolean {

        return reservation.hotelDetails.hotel.city.country.countryCode.isItaly()
    }

}
