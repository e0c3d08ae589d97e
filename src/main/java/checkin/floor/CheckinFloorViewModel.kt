/*
 * Combines a reservation with a chosen floor and room intensity and publishes the results to the
 * screen through LiveData. Call init first: it tracks the guest relation, stores the reservation
 * and, in a coroutine, posts the mobile key support for the floors. The two setters only store
 * values. submitSelection posts and tracks the combined choice only once both values are set.
 */
package checkin.floor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.hotel.Intensity
import app.mobilekey.usecase.IsMobileKeyAvailable
import androidx.navigation.NavDirections as NavigationTarget
import app.tracking.checkinfloor.CheckinFloorTracking
import floormapper.FloorSupportMapper
import selection.FeatureSelection
import selection.RoomSelection
import com.ralretia.app.presentation.ui.checkin_flow.selectroom.floor.model.CheckinFloorMobileKeySupport as SupportState
import hotel.reservation.ReservationWithAvailableRooms
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent

class CheckinFloorViewModel(
    private val tracker: CheckinFloorTracking,
    private val mobileKeySupported: IsMobileKeyAvailable,
    private val floorSupportMapper: FloorSupportMapper
) : ViewModel() {

    /**
     * Set by setFloorState and read by submitSelection; while null, submitting does nothing.
     */
    private var floorState: FeatureSelection? = null
    /**
     * The chosen intensity; it is both wrapped into the posted selection and sent to tracking.
     */
    private var roomSelection: Intensity? = null
    private var availableRooms: ReservationWithAvailableRooms? = null

    //floor state
    private val floorStateData = SingleLiveEvent<FeatureSelection>()
    val floorStateLive: LiveData<FeatureSelection> = floorStateData
    //Mobile key
    private val mobileKeyData = MutableLiveData<NavigationTarget>()
    val mobileKeyLive: LiveData<NavigationTarget> = mobileKeyData
    //mobile support
    private val supportData = SingleLiveEvent<SupportState>()
    val supportState: LiveData<SupportState> = supportData

    fun init(availableHotelRooms: ReservationWithAvailableRooms) {
        tracker.trackFloorRelation(availableHotelRooms.details.reservation.guestRelation)
        availableRooms = availableHotelRooms
        // Runs in viewModelScope, so the suspend check is cancelled when the view model is
        // cleared, and init returns before support is known.
        viewModelScope.launch {
            checkForMobileKeySupport(availableHotelRooms)
        }
    }

    private suspend fun checkForMobileKeySupport(availableHotelRooms: ReservationWithAvailableRooms) {
        // The use case is asked with the reservation identifier. Only on true does the mapper
        // decide high and low support from the full reservation.
        supportData.postValue(if (mobileKeySupported(availableHotelRooms.details.reservation.identifier)) {
            floorSupportMapper.map(availableHotelRooms)
        } else {
            // Without mobile key availability, no floor shows mobile key support.
            SupportState(highSupported = false, lowSupported = false)
        })
    }


    /**
     * Nested lets make this a no-op unless both floor and room are set. Each call posts again, so
     * repeated submits emit repeated selections.
     */
    fun submitSelection() {
        floorState?.let { fs ->
            roomSelection?.let { rs ->
                floorStateData.postValue(fs.copy(RoomSelection(rs)))
                tracker.trackFloorSelected(rs)
            }
        }
    }

    fun setRoomSelection(selection: Intensity) {
        roomSelection = selection
    }

    fun setFloorState(selection: FeatureSelection) {
        floorState = selection
    }
}
