/*
 * Drives room selection at check-in. init logs a view event, stores the reservation and maps its
 * rooms into photo items on a coroutine. selectRoom turns the chosen room item into a selection
 * event and logs a claim. selectRoom reads the current items value, so it does nothing until that
 * mapping has been posted.
 */
package app.checkin7

import livedata.SingleLiveEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import checkin.mapper.CheckinViewDisplayMapper
import checkin.mapper.FeatureRoomMapper
import app.checkinview.CheckinViewEvents
import app.mobilekey.usecase.IsMobileKeyAvailable
import photos.PhotoItem
import hotel.reservation.ReservationWithAvailableRooms
import kotlinx.coroutines.launch
import selection.FeatureSelection

class CheckinViewViewModel(private val checkinViewDisplayMapper: CheckinViewDisplayMapper,
                      private val selectionMapper: FeatureRoomMapper,
                      private val mobileKeySupported: IsMobileKeyAvailable,
                      private val tracker: CheckinViewEvents) :
    ViewModel() {
    private val mutableItems = MutableLiveData<List<PhotoItem>>()
    val items: LiveData<List<PhotoItem>> = mutableItems

    private val mutableSelection = SingleLiveEvent<FeatureSelection>()
    val selection: LiveData<FeatureSelection> = mutableSelection

    /**
     * Set by init. selectRoom returns early while it is null.
     */
    private var availableRooms: ReservationWithAvailableRooms? = null

    fun init(availableHotelRooms: ReservationWithAvailableRooms) {
        tracker.trackSelectView(availableHotelRooms.details.reservation.guestRelation)

        availableRooms = availableHotelRooms
        viewModelScope.launch {
            // The mobile-key check runs before mapping, and its result is passed into the display
            // mapper.
            mutableItems.postValue(
                    checkinViewDisplayMapper.map(availableHotelRooms, mobileKeySupported(availableHotelRooms.details.reservation.identifier)))
        }
    }

    fun selectRoom(index: Int) {
        // An out-of-range index, a missing items value or a non-room item leaves selection
        // untouched.
        items.value?.getOrNull(index)?.let {
            val rooms = availableRooms ?: return

            if (it is PhotoItem.RoomItem) {
                mutableSelection.postValue(selectionMapper.buildFeatureSelection(rooms, it.rooms))
                tracker.trackClaimYourRoom(it.roomType)
            }
        }
    }
}
