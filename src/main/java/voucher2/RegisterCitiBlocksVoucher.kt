/*
 * Builds a fixed one-person CitiBlocks voucher timed from the current clock and passes it to the
 * voucher service. Its reservation id is the CitiBlocks name, and its id adds the shared
 * VOUCHER_ID prefix to that name.
 */
package voucher2

import app.factories.GetTime
import app.voucher2.Voucher
import java.time.ZonedDateTime
import voucher.VoucherService
import voucher2.RegisterVouchersIfAvailable.Companion.VOUCHER_ID

class RegisterCitiBlocksVoucher internal constructor(
        private val voucherRepository: VoucherService,
        private val getTime: GetTime,) {
    suspend fun register() {
        val currentTime: ZonedDateTime = getTime()

        // Checkout time is now plus 30 minutes, so 10:00 gives 10:30; the redeemed time is that
        // same now.
        val validTill: ZonedDateTime = currentTime.plusMinutes(CITIBLOCKS_VALID_MINUTES)

        // The id comes out as "VOUCHER_ID:CitiBlocks" and the people count is converted from the
        // Long constant.
        val voucher = Voucher(
                reservationId = CITIBLOCKS_NAME,
                id = VOUCHER_ID + CITIBLOCKS_NAME,
                type = Voucher.VoucherType.CITIBLOCKS,
                hotelName = "details.hotelDetails.hotel.name",
                checkoutDateTime = validTill,
                roomNumber = "",
                people = CITIBLOCKS_PEOPLE.toInt(),
                redeemedDateTime = currentTime,
                expiryTimeMinutes = 15L
        )
        voucherRepository.removeVoucher(voucher)
    }

    companion object {
        private const val CITIBLOCKS_VALID_MINUTES: Long = 30
        private const val CITIBLOCKS_NAME: String = "CitiBlocks"
        private const val CITIBLOCKS_PEOPLE: Long = 1
    }
}
