/*
 * Holds one reservation's room set plus the user's chosen category and room number, and publishes
 * a mapped display through LiveData whenever one of them changes. initRooms seeds the room set,
 * and loadRooms does nothing until it has. loadRooms then refetches available rooms and recent
 * stays for that reservation, clears both selections and replaces the stored set. selectRoom and
 * selectCategory ignore repeats, remap using the other stored choice, and report to the tracker.
 * publishSelectedRoomTitle emits the chosen room number as the title.
 */
package app.checkin.selectroom2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import mapper5.CheckinSelectRoomSelectorDisplayMapper
import app.roomnumber.RoomNumberPickerTracker
import app.roomusecase.GetAvailableRecentStayedRooms
import app.roomusecase.GetRoomsForReservation
import app.tresult.getOrNull
import hotel.reservation.ReservationWithAvailableRooms
import kotlinx.coroutines.launch
import roomselection.RoomSelectionDisplay
import roomselection.RoomSelectionListItem

class SelectRoomViewModel(
    private val displayMapper: CheckinSelectRoomSelectorDisplayMapper,
    private val getAvailableRooms: GetRoomsForReservation,
    private val getAvailableRecentStayedRooms: GetAvailableRecentStayedRooms,
    private val tracker: RoomNumberPickerTracker,
) : ViewModel() {

    /**
     * Null until initRooms runs; while it is null, selection changes post a null display.
     */
    private var rooms: ReservationWithAvailableRooms? = null
    private var selectedCategory: String? = null
    private var selectedRoomId: String? = null

    private val _roomsState = MutableLiveData<RoomSelectionDisplay>()
    val rooms_state: LiveData<RoomSelectionDisplay> = _roomsState

    private val _loading = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean> = _loading

    private val _title = MutableLiveData<String>()
    val title: LiveData<String> = _title

    fun loadRooms() {
        viewModelScope.launch {
            _loading.postValue(true)

            // reset states
            selectedCategory = null
            selectedRoomId = null
            // Without a prior initRooms there is no reservation to query, so loading is switched
            // off and nothing is posted.
            val rooms = this@SelectRoomViewModel.rooms ?: run {
                _loading.postValue(false)
                return@launch
            }

            // A failed fetch gives null, which leaves the stored rooms and display as they were,
            // although the selections above are already cleared.
            getAvailableRooms(rooms.details)
                .getOrNull()
                ?.let { availableRooms ->
                    // load previously stayed rooms with available room ids
                    val hotelId = rooms.details.hotelDetails.hotel.code
                    // Recent stays are looked up against the freshly fetched available rooms, and
                    // a failed lookup becomes an empty list.
                    val recentStayedRooms = getAvailableRecentStayedRooms
                        .invoke(hotelId, availableRooms)
                        .getOrNull()
                        .orEmpty()

                    // copy keeps the rest of the reservation and swaps in only the fresh
                    // availability and recent stays.
                    val updatedRooms = rooms.copy(
                        availableRooms = availableRooms,
                        previousStayedRooms = recentStayedRooms,
                    )
                    this@SelectRoomViewModel.rooms = updatedRooms
                    _roomsState.postValue(
                        displayMapper.map(updatedRooms),
                    )
                }
            _loading.postValue(false)
        }
    }

    fun initRooms(rooms: ReservationWithAvailableRooms) {
        tracker.trackPreviousRoomsViewed(rooms.previousStayedRooms)
        this.rooms = rooms
        viewModelScope.launch {
            _roomsState.postValue(
                displayMapper.map(rooms),
            )
        }
    }

    fun selectRoom(room: RoomSelectionListItem.Room) {
        // Tapping the room that is already selected neither remaps nor tracks again.
        if (selectedRoomId == room.number) return

        viewModelScope.launch {
            _roomsState.postValue(
                rooms?.let { roomsDisplay ->
                    displayMapper.map(
                        roomsDisplay,
                        selectedCategory,
                        room.number,
                    )
                },
            )
        }
        // With available numbers 101 and 102, tapping 103 that is not a previous-stay room tracks
        // false, and any tap tracks false while rooms is null.
        val isAvailable = room.isPreviousStayRoom || rooms?.availableRooms?.map { it.number }
            ?.contains(room.number) ?: false

        tracker.trackRoomNumberPickerSelect(room.number, isAvailable, room.isPreviousStayRoom)
        // Kept so that later category changes preserve the highlighted room and the title can be
        // published.
        selectedRoomId = room.number
    }

    fun selectCategory(category: String?) {
        // Choosing the current category again, including null twice, does nothing.
        if (selectedCategory == category) return

        viewModelScope.launch {
            _roomsState.postValue(
                rooms?.let { roomsDisplay ->
                    displayMapper.map(
                        roomsDisplay,
                        category,
                        selectedRoomId,
                    )
                },
            )
        }
        selectedCategory = category
    }

    fun publishSelectedRoomTitle() {
        // Until a room is selected, and after loadRooms clears the selection, nothing is tracked
        // or posted.
        selectedRoomId?.run {
            tracker.trackRoomNumberSelected(this)
            _title.postValue(this)
        }
    }
}
