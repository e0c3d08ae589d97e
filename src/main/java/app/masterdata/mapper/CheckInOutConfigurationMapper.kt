/*
 * Turns a stored check-in/check-out configuration into the domain configuration. Required times go
 * through the shared local-time parser and must be present. Option and room-access codes are
 * matched against enum codes, room exclusions become integer ranges, and the nested van options
 * are mapped by a private helper.
 */
package app.masterdata.mapper

import app.hotel4.CheckInKeyMode
import app.hotel4.CheckinOption
import app.hotel4.HotelCheckInOutConfiguration
import app.hotel4.PrivaVanOption
import app.localtime.LocalTimeMapper
import com.ralretia.app.base_app.shared_data.masterdata.hotel.model.CheckInCheckOutConfigurationEntity
import com.ralretia.app.base_app.shared_data.masterdata.hotel.model.PrivaVanOptionsEntity

class CheckInOutConfigurationMapper(
    private val localTimeMapper: LocalTimeMapper,
) {

    /**
     * Returns null only when the options entity itself is absent; a present entity without
     * fieldsToUpload throws NullPointerException.
     */
    private fun mapPrivaVanOptions(entity: PrivaVanOptionsEntity?): PrivaVanOption? {
        entity ?: return null
        return PrivaVanOption(
            fieldsToUpload = entity.fieldsToUpload!!,
        )
    }

    /**
     * Throws NullPointerException when talraTo or any of the five required times is missing, or
     * when the parser returns null for one of them; only the airport early check-in time may be
     * absent.
     */
    fun map(entity: CheckInCheckOutConfigurationEntity): HotelCheckInOutConfiguration {
        // Option and key-mode codes with no matching enum code are dropped silently, keeping order
        // and duplicates. Each excluded room entry becomes an inclusive range, so min 101 and max
        // 105 covers 101 through 105; a missing bound throws, and min above max gives an empty
        // range.
        return HotelCheckInOutConfiguration(
            talraTo = entity.talraTo!!,
            identityDocumentVerificationRequired = entity.identityDocumentVerificationRequired,
            checkinTime = localTimeMapper.parse(entity.checkinTime!!)!!,
            earlyCheckinTime = localTimeMapper.parse(entity.earlyCheckinTime!!)!!,
            checkoutTime = localTimeMapper.parse(entity.checkoutTime!!)!!,
            lateCheckoutTime = localTimeMapper.parse(entity.lateCheckoutTime!!)!!,
            airportEarlyCheckInTime = entity.airportEarlyCheckInTime?.let(localTimeMapper::parse),
            allowCheckinAfterMidnightTime = localTimeMapper.parse(entity.allowCheckinAfterMidnightTime!!)!!,
            checkinOptionsAllowed = entity.checkinOptionsAllowed.orEmpty()
                .mapNotNull { checkinOptionRaw -> CheckinOption.entries.find { it.code == checkinOptionRaw } },
            roomAccessOptions = entity.roomAccessOptions.orEmpty()
                .mapNotNull { checkInKeyModeRaw -> CheckInKeyMode.entries.find { it.code == checkInKeyModeRaw } },
            excludedRoomsForMobilePhoneAccess = entity.excludedRoomsForMobilePhoneAccess.orEmpty()
                .map { IntRange(it.min!!, it.max!!) },
            privaVanOptions = mapPrivaVanOptions(entity.privaVanOptions),
        )
    }
}
