/*
 * Converts reservation service entities into ReservationExtra items by matching each one against
 * the hotel's configured extra services in the reservation details. Services with no match are
 * left out of the result.
 */
package reservation.mapper

import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationServiceDataEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationServiceEntity
import app.checkin4.AddReservationExtra
import app.checkin4.ReservationDetails
import app.checkin4.ReservationExtra

class ReservationServiceMapper(
    private val reservationMapper: ReservationStatusMapper
) {
    private fun buildServiceItem(
        entity: ReservationServiceEntity,
        reservationDetails: ReservationDetails
    ): ReservationExtra? {
        // Takes the first configured service whose code list holds this service's code; if none
        // matches, the entity is skipped.
        val service =
            reservationDetails.hotelDetails.reservationExtraServices.find { service ->
                service.serviceCodes.contains(entity.service.code)
            }
        return if (service == null) null
        else ReservationExtra(
            name = service.name,
            description = service.description,
            serviceCode = entity.service.code,
            currency = entity.totalAmount.currency,
            subPrices = entity.dates.map { date -> date.amount.grossAmount },
            totalTax = entity.dates.sumOf { date -> date.amount.grossAmount - date.amount.netAmount },
            isComplementary = !service.priceVisibleToCustomer,
            isRemovable = true,
            type = reservationMapper.mapContentfulRateType(service),
            priceUnits = reservationMapper.mapRateModes(
                entity.service.pricingUnit, service.bookingPattern
            ),
            edit = AddReservationExtra(
                code = entity.service.code,
                reservationId = reservationDetails.reservation.identifier.ID,
                name = service.name,
                currencyCode = entity.totalAmount.currency,
                rateMode = entity.service.pricingUnit,
                frequency = service.bookingPattern,
                signature = "",
                serviceId = entity.service.id
            )
        )
    }

    fun mapServices(
        entity: ReservationServiceDataEntity,
        reservationDetails: ReservationDetails
    ): List<ReservationExtra> = entity.services.mapNotNull { service ->
        buildServiceItem(service, reservationDetails)
    }
}
