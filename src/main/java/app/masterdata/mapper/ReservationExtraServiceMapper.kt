/*
 * Copies a reservation extra service entity into the domain model. Codes, name, description,
 * service type and booking pattern must be present, and any missing one throws a
 * NullPointerException instead of returning null.
 */
package app.masterdata.mapper

import app.domain.hotel.HotelReservationExtraService
import com.ralretia.app.base_app.shared_data.masterdata.hotel.model.ReservationExtraServiceEntity

class ReservationExtraServiceMapper {
    fun map(entity: ReservationExtraServiceEntity): HotelReservationExtraService {
        return HotelReservationExtraService(
            serviceCodes = entity.serviceCodes!!,
            name = entity.name!!,
            description = entity.description!!,
            priceVisibleToCustomer = entity.priceVisibleToCustomer,
            serviceType = entity.serviceType!!,
            bookingPattern = entity.bookingPattern!!,
        )
    }
}
