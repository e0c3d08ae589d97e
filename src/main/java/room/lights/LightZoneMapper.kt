/*
 * Maps zone entities to dimmable zones, typing each as RGB when it supports color and as NORMAL
 * otherwise, and keeps one zone per name.
 */
package room.lights

import com.ralretia.app.base_app.shared_data.room_control.model.lights.LightZonesResponseEntity
import app.roomcontrol.model.RoomLightType
import app.roomcontrol.model.RoomLightZone

class LightZoneMapper {
    private fun toLightZone(entity: LightZonesResponseEntity): RoomLightZone? {
        // A null SupportsDim passes, and only an explicit false excludes the zone.
        if (entity.Zone == null || entity.SupportsDim == false) return null
        return RoomLightZone(
            name = entity.Zone!!,
            type = if (entity.SupportsColor == true) RoomLightType.RGB else RoomLightType.NORMAL
        )
    }

    /**
     * Among duplicate names, the first entry wins.
     */
    fun distinctZones(entities: List<LightZonesResponseEntity>): List<RoomLightZone> {
        return entities
            .mapNotNull(::toLightZone)
            .distinctBy(RoomLightZone::name)
    }
}
