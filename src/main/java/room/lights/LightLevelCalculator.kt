/*
 * Converts light status entities into a brightness from 0 to 1 for one light type, taking the
 * highest value among the matching zones. It also reads a light's hex color.
 */
package room.lights

import com.ralretia.app.base_app.shared_data.room_control.model.lights.LightColorResponseEntity
import com.ralretia.app.base_app.shared_data.room_control.model.lights.LightResponseEntity
import app.roomcontrol.model.RoomLightType
import app.roomcontrol.model.RoomLightZone

class LightLevelCalculator {
    private fun toBrightness(entity: LightResponseEntity): Float? {
        // A missing Percentage gives null, which zoneBrightness drops, and 75 becomes 0.75.
        return entity.Percentage?.let { percentage ->
            percentage.toInt() / 100f
        }
    }

    /**
     * Each zone of the requested type contributes the first entity whose Zone equals its name, and
     * zones with no such entity are skipped.
     */
    fun zoneBrightness(
        entity: List<LightResponseEntity>,
        zone: RoomLightType,
        zones: List<RoomLightZone>
    ): Float {
        // Highest level among the matching lights, 0 when none reports one
        return zones
            .filter { it.type == zone }
            .mapNotNull { matchedZone ->
                entity.firstOrNull { it.Zone == matchedZone.name }
            }
            .mapNotNull(::toBrightness)
            .maxOrNull() ?: 0f
    }

    fun hexColorOf(entity: LightColorResponseEntity): String {
        // Throws a NullPointerException when HexColorCode is null.
        return entity.HexColorCode!!
    }
}
