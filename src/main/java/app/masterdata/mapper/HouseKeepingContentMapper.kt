/*
 * Converts cleaning options into HouseKeepingContent. It parses the opt-in window times through
 * LocalTimeMapper and rounds the money figures to whole numbers.
 */
package app.masterdata.mapper

import app.localtime.LocalTimeMapper
import app.hotel4.HouseKeepingContent
import com.ralretia.app.base_app.shared_data.masterdata.hotel.model.CleaningOptionsEntity
import kotlin.math.roundToInt

class HouseKeepingContentMapper(
    private val localTimeMapper: LocalTimeMapper
) {
    fun map(entity: CleaningOptionsEntity): HouseKeepingContent {
        // A missing window time or video URL throws through !!, and so does a parse that returns
        // null. roundToInt rounds ties upward, so 12.5 becomes 13, and it throws on NaN.
        return HouseKeepingContent(
            flipOptInStatus = entity.flipOptInStatus,
            optInWindowStartTime = entity.optInWindowStartTime?.let { localTimeMapper.parse(it) }!!,
            optInWindowEndTime = entity.optInWindowEndTime?.let { localTimeMapper.parse(it) }!!,
            raisedThisMonth = entity.raisedThisMonth.roundToInt(),
            raisedThisYear = entity.raisedThisYear.roundToInt(),
            donationPerNight = entity.donationPerNight.roundToInt(),
            moreInfoVideo = entity.moreInfoVideo?.file?.url!!,
            supportsCitizenMovement = entity.supportsCitizenMovement,
        )
    }
}
