/*
 * Builds room media options from the entity. Highlight and URL fields pass straight through,
 * absent priority lists default to empty strings, and the casting and IPTV settings are reduced to
 * optional enums.
 */
package app.masterdata.mapper

import app.hotel4.CastDevice
import app.hotel4.HotelRoomControlMediaOptions
import com.ralretia.app.base_app.shared_data.masterdata.hotel.model.MediaOptionsEntity

class MediaOptionsMapper(
    private val mediaIptvMapper: MediaIptvMapper,
) {

    /**
     * Chromecast is the only device recognised, and the match is exact and case-sensitive; a null
     * list, an empty list or a list without it gives null.
     */
    private fun mapCastingOptions(castingOptions: List<String>?): CastDevice? {
        return if (castingOptions?.contains("Chromecast") == true) {
            CastDevice.CHROMECAST
        } else {
            null
        }
    }

    /**
     * Priority lists fall back to an empty string rather than null, so the model always holds text
     * for them.
     */
    fun map(entity: MediaOptionsEntity): HotelRoomControlMediaOptions {
        return HotelRoomControlMediaOptions(
            highlightItemId = entity.highlightItemId,
            highlightItemType = entity.highlightItemType,
            televisionChannelPriorityList = entity.televisionChannelPriorityList ?: "",
            moviePriorityList = entity.moviePriorityList ?: "",
            channelMPriorityList = entity.channelMPriorityList ?: "",
            radioChannelPriorityList = entity.radioChannelPriorityList ?: "",
            castingOption = mapCastingOptions(entity.castingOptions),
            iptvSupplier = mediaIptvMapper.map(entity.iptvSupplier),
            chromecastMacAddressRetrievalUrl = entity.chromecastMacAddressRetrievalUrl
        )
    }
}
