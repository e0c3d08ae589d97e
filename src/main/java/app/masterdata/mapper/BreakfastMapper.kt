/*
 * Converts a stored breakfast entity into the hotel breakfast configuration, parsing start and end
 * times with the local-time parser and the optional promotion window with the span parser.
 */
package app.masterdata.mapper

import app.hotel4.HotelBreakfastConfiguration
import app.localtime.LocalTimeMapper
import com.ralretia.app.base_app.shared_data.masterdata.hotel.model.BreakfastEntity
import timespan.TimeSpanParser

class BreakfastMapper(
    private val localTimeMapper: LocalTimeMapper,
    private val timeSpanMapper: TimeSpanParser,
) {
    fun map(entity: BreakfastEntity?): HotelBreakfastConfiguration? =
        entity?.let {
            // If a start or end time is missing, or the parser turns it into null, the whole map
            // call returns null rather than a partial configuration.
            HotelBreakfastConfiguration(
                startTime = it.startTime?.let(localTimeMapper::parse) ?: return null,
                endTime = it.endTime?.let(localTimeMapper::parse) ?: return null,
                promotionWindow = it.promotionWindow?.let(timeSpanMapper::parseSpan),
                name = it.name,
                description = it.description,
            )
        }
}
