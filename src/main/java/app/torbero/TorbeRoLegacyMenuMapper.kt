/*
 * Converts an outlet's legacy menu content entity into a TorbeRoLegacyMenu, passing food, drink
 * and highlight content to their own mappers. Serving and drink-sale windows arrive as hour:minute
 * strings and are checked against the current time from GetTime, converted to the outlet's
 * timezone. The resulting flags go to the drink mapper and to the menu's availability field, and
 * the menu itself is built inside TResult.safeRunAsync.
 */
package app.torbero

import app.factories.GetTime
import app.torbero.legacy2.TorbeRoLegacyMenu
import app.torbero.legacy2.ServiceType
import app.tresult.TResult
import app.tresult.safeRunAsync
import com.ralretia.app.base_app.shared_data.contentful.instant.legacyfoodbeverage.model.TorbeRoLegacyMenuContentEntity
import java.time.LocalTime
import java.time.ZoneId

class TorbeRoLegacyMenuMapper constructor(
    private val foodMapper: TorbeRoFoodMapper,
    private val drinkMapper: TorbeRoDrinkMapper,
    private val highlightMapper: TorbeRoMenuHighlightMapper,
    private val getTime: GetTime,
) {

    suspend fun map(entity: TorbeRoLegacyMenuContentEntity, timezone: String): TResult<TorbeRoLegacyMenu> {
        val drinkSaleStartTime = entity.drinkSaleRestrictionLegalAgeStartTime?.parseTime()
        val drinkSaleEndTime = entity.drinkSaleRestrictionWindowEndTime?.parseTime()
        val servingStartTime = entity.servingStartTime?.parseTime()
        val servingEndTime = entity.servingEndTime?.parseTime()

        // The two window flags treat missing bounds in opposite ways: drinks are marked in range
        // only when both drink bounds exist, while the menu counts as in range whenever either
        // serving bound is missing.
        val withinDrinkTimeRange = drinkSaleStartTime != null && drinkSaleEndTime != null && this.isCurrentTimeWithinRange(drinkSaleStartTime, drinkSaleEndTime, timezone);
        val withinTimeRange = servingStartTime == null || servingEndTime == null || this.isCurrentTimeWithinRange(servingStartTime, servingEndTime, timezone);

        return TResult.safeRunAsync {
            TorbeRoLegacyMenu(
                entity.foodItems?.map { this.foodMapper.map(it, entity.excludeFromMenu) } ?: listOf(),
                entity
                    .drinkItems
                    ?.map {
                        drinkMapper.map(
                            it,
                            entity.excludeFromMenu,
                            withinDrinkTimeRange
                        )
                    } ?: listOf(),
                entity.pricesIncludeTax!!,
                this.highlightMapper.map(entity),
                entity.legalDrinkingAge!!,
                entity.torbeRoPickupInfo!!,
                entity.torbeRoRoomServiceInfo!!,
                entity.torbeRoTableServiceInfo!!,
                entity.addCommentsTitle!!,
                entity.orderOptions?.toServiceTypes() ?: listOf(),
                entity.orderApiUrl ?: "",
                entity.excludeFromMenu?.disableMenu ?: false,
                withinTimeRange,
                servingStartTime,
                servingEndTime,
                entity.outletTitle!!,
                entity.outletSubtitle!!,
                entity.outletImage!!
            )
        }
    }


    private suspend fun isCurrentTimeWithinRange(
        startTime: LocalTime,
        endTime: LocalTime,
        timezone: String,
    ): Boolean {
        // Takes the current instant from GetTime and converts it to the outlet's zone, so the
        // comparison uses the outlet's local clock time.
        val currentTime = getTime()
            .withZoneSameInstant(ZoneId.of(timezone))
            .toLocalTime()

        // A start after the end means the range wraps past midnight
        return if (startTime.isAfter(endTime)) {
            // For the range 22:00–02:00, a time of 23:30 is not before the start, so it is in
            // range; 12:00 is before the start and after the end, so it is not. Both bounds count
            // as inside.
            currentTime.isBefore(startTime).not() || currentTime.isAfter(endTime).not()
        } else {
            currentTime.isBefore(startTime).not() && currentTime.isAfter(endTime).not()
        }
    }

    /**
     * Labels must match one of these strings exactly, including case; any other label is dropped
     * rather than failing the mapping.
     */
    private fun List<String>.toServiceTypes() = this.mapNotNull {
        when (it) {
            "Room service" -> ServiceType.ROOM_SERVICE
            "Table service" -> ServiceType.TABLE_SERVICE
            "Pick-up service" -> ServiceType.PICKUP_SERVICE

            else -> null
        }
    }

    /**
     * Reads "hour:minute", so "09:05" gives hour 9 and minute 5.
     */
    private fun String.parseTime(): LocalTime {
        return LocalTime.of(
            this.substringBefore(":").toInt(),
            this.substringAfter(":").toInt()
        )
    }

}
