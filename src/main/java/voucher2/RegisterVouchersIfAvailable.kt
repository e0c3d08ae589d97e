/*
 * Checks each voucher-type extra on an in-house reservation against the voucher service, and
 * builds a voucher for any extra that has none. Extras are numbered after filtering, so each gets
 * an id from the prefix, the reservation ID and its position.
 */
package voucher2

import app.checkin4.Reservation
import app.checkin4.ReservationDetails
import app.checkin4.ReservationExtra
import app.checkin4.hasStatusIn
import app.tresult.getOrNull
import app.voucher2.Voucher
import voucher.VoucherService

class RegisterVouchersIfAvailable internal constructor(private val voucherRepository: VoucherService) {
    suspend fun register(details: ReservationDetails) {
        // A reservation that is not in house is skipped with no service calls.
        if (!details.reservation.hasStatusIn(Reservation.ReservationStatus.IN_HOUSE)) {
            return
        }

        details.chosenExtras
            .filter { it.type == ReservationExtra.ExtraType.VOUCHER || it.type == ReservationExtra.ExtraType.RESORT_VOUCHER }
            .forEachIndexed { index, extra ->
            val identifier = VOUCHER_ID + details.reservation.identifier.ID + index
            val result = voucherRepository.fetchVoucher(identifier)
            // Any result that getOrNull maps to null leads to a new voucher being built.
            val voucher = result.getOrNull()

            if (voucher == null) {
                // The else branch is there for exhaustiveness; after the filter, only the two
                // voucher types get this far.
                val vt = when (extra.type) {
                    ReservationExtra.ExtraType.VOUCHER -> Voucher.VoucherType.APP_BOOKING
                    ReservationExtra.ExtraType.RESORT_VOUCHER -> Voucher.VoucherType.RESORT
                    else -> Voucher.VoucherType.RESORT
                }

                // A missing assigned room becomes an empty room number.
                val newVoucher = Voucher(
                        reservationId = details.reservation.identifier.ID,
                        id = identifier,
                        type = vt,
                        hotelName = details.hotelDetails.hotel.name,
                        checkoutDateTime = details.reservation.checkOutDateNoTime,
                        roomNumber = details.assignedRoom ?: "",
                        people = details.reservation.people
                )
                voucherRepository.removeVoucher(newVoucher)
            }
        }
    }

    companion object {
        /**
         * RegisterCitiBlocksVoucher builds its id with this prefix too.
         */
        const val VOUCHER_ID = "VOUCHER_ID:"
    }
}
