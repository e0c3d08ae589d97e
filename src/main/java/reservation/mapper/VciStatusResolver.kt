package reservation.mapper

import app.checkin4.VciStatus
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationRoomItemEntity

class VciStatusResolver
{
    /**
     * Resolves the VCI status from the reservation room entity,
     * based on preAssigned, status.condition and status.maintenanceType.
     * 1 - if the room status is Occupied, means guest in room, then not VCI
     * 2 - In Ralbelor condition clean means no dirty room -> VCI room
     * 3 - if items are not preAssigned, an outOfService room is not VCI; outOfOrder and outOfInventory never are
     */
    fun resolveVciStatus (entity: ReservationRoomItemEntity, preAssigned: Boolean = false): VciStatus
    {
        val status = entity.status

        // A null status always yields NOT_VCI. preAssigned only lifts the outOfService check;
        // outOfOrder and outOfInventory still block VCI.
        if (status != null && !status.isOccupied &&
            status.condition == "clean" //only clean is considered
            && (preAssigned || status.maintenanceType != "outOfService")
            && status.maintenanceType != "outOfOrder"
            && status.maintenanceType != "outOfInventory")
        {
            return VciStatus.VCI
        }
        return VciStatus.NOT_VCI
    }

    companion object
}
