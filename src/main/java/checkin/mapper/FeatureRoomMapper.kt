/*
 * Builds a view-based feature selection for a reservation, preselecting a floor only when the
 * matching rooms share one.
 */
package checkin.mapper

import hotel.reservation.ReservationWithAvailableRooms
import model.FeatureCriteria
import selection.FeatureSelection
import selection.RoomSelection

class FeatureRoomMapper {

    // A room is only preselected when the rooms with this feature span fewer than two floors.
    private fun findSingleRoom(
        data: ReservationWithAvailableRooms,
        feature: List<String>
    ): RoomSelection? {
        // A room matches only when its view's code list equals the feature list exactly, in the
        // same order.
        val featureRooms = data.availableRooms.filter { it.view?.codes == feature }

        val uniqueFloors = featureRooms.map { it.floor }.distinct()
        // No matches also passes this check, but firstOrNull then finds nothing and the result is
        // null. Floors [3, 3] give one distinct floor, so floor 3 is selected.
        val singleRoom = if (uniqueFloors.size < 2) {
            data.availableRooms.firstOrNull { it.view?.codes == feature }
        } else {
            null
        }
        return singleRoom?.let { RoomSelection(it.floor) }
    }

    fun buildFeatureSelection(data: ReservationWithAvailableRooms, feature: List<String>): FeatureSelection {
        val featureSelectionCriteria = FeatureCriteria(feature)
        val singleRoom = findSingleRoom(data, feature)

        // The floor is marked unspecified even when a room is preselected.
        return FeatureSelection(
            roomSelection = singleRoom,
            featureCriteria = featureSelectionCriteria,
            floorSpecified = false,
            viewSpecified = true
        )
    }
}
