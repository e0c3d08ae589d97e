package app.dashboard.torbero

import app.dashboard.order.DashboardTorbeRoRecentOrder
import app.domain.datetime.GetTimeInHotelTimeZone
import app.hotel2.HotelByCodeUseCase
import app.tresult.TResult
import com.ralretia.app.base_app.shared_data.peltator.model.TorbeRoOrderStatusEntity
import order.status.OrderStatus
import order.status.isTerminal
import java.time.LocalDateTime
import java.time.ZoneOffset

class DashboardTorbeRoRecentOrderMapper(
    private val getHotelByCode: HotelByCodeUseCase,
    private val getTime: GetTimeInHotelTimeZone
) {
    companion object {

    }

    // Drops fractional seconds and the trailing 'Z' before parsing.
    private fun  parseLocalDateTime(dateString: String): LocalDateTime {
        val formatter = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
        // An optional fractional part and a trailing 'Z' are removed, so "10:15:30.123Z" becomes
        // "10:15:30"; anything else must already match the pattern or parse throws.
        return java.time.LocalDateTime.parse(dateString.replace(Regex("(\\.[0-9]*)?Z$"), ""), formatter)
    }

    /**
     * Returns null when the hotel lookup fails, which drops the order.
     */
    suspend fun map(entity: TorbeRoOrderStatusEntity): DashboardTorbeRoRecentOrder? =
        when (val hotel = getHotelByCode.fetchByCode(entity.hotelCode)) {
            is TResult.Failure -> null
            is TResult.Success -> {
                val hotelTime = getTime.invoke(hotel.value).toInstant()
                val lastModified = parseLocalDateTime(entity.lastModifiedAt)
                // Unrecognised status strings are treated as FAILED.
                val status = OrderStatus.entries.find { it.stringValue == entity.orderStatus } ?: OrderStatus.FAILED

                // Keep orders changed within the last hour or not yet in a terminal status.
                if (lastModified.plusMinutes(60L).toInstant(ZoneOffset.UTC) > hotelTime ||
                    !status.isTerminal()
                ) {
                    // Modified at 10:15 with hotel time 11:00 keeps the order; from 11:15 on, only
                    // a non-terminal status keeps it.
                    DashboardTorbeRoRecentOrder(
                        id = entity.orderId,
                        number = entity.orderNumber,
                        hotelCode = entity.hotelCode,
                        outletName = entity.outletName,
                        status = status
                    )
                }else null
            }
        }
}
