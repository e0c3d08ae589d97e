/*
 * Sends tracking events as the user moves between room control items. selectItem reports a screen
 * view for the newly selected type, tagged with the current screen category. It then calls
 * refreshCurrentItem for the item being left, and only after that stores the new type. Only COLORS
 * and CLIMATE have a closing event, so leaving any other item, or refreshing before the first
 * selection, sends nothing.
 */
package app.roomcontrol5

import androidx.lifecycle.ViewModel
import screen.GetCurrentScreenCategory
import app.data.provider.MoodsTracker
import app.roomcontrol.tracking.SolleTro
import roomcontrol4.RoomControlType
import roomcontrol4.RoomControlType.BLINDS
import roomcontrol4.RoomControlType.CLIMATE
import roomcontrol4.RoomControlType.COLORS
import roomcontrol4.RoomControlType.CURTAINS
import roomcontrol4.RoomControlType.LIGHTS
import roomcontrol4.RoomControlType.MOODS
import app.roomcontrol7.RoomColorActions
import app.solletro.RoomControlTrackerContract
import room.control.RoomControlEvents

class RoomControlViewModel(
  private val temperatureTracker: RoomControlEvents,
  private val lightsTracker: RoomControlTrackerContract,
  private val colorsTracker: RoomColorActions,
  private val windowTreatmentTracker: SolleTro,
  private val moodsTracker: MoodsTracker,
  private val getCurrentScreenCategory: GetCurrentScreenCategory,
) : ViewModel() {
  private var currentItemType: RoomControlType? = null

  /**
   * This acts on the item stored by the previous selectItem, not on the one being selected.
   */
  fun refreshCurrentItem() = when (currentItemType) {
    COLORS -> colorsTracker.submitColor()
    CLIMATE -> temperatureTracker.trackTemperatureSet()
    else -> Unit
  }

  fun selectItem(itemType: RoomControlType?) {
    // The category is read once per selection and shared by whichever tracker the when branch
    // calls.
    val currentCategory = getCurrentScreenCategory()
    when (itemType) {
      COLORS -> colorsTracker.trackScreenView(currentCategory)
      LIGHTS -> lightsTracker.onNormalLightsViewed(currentCategory)
      CLIMATE -> temperatureTracker.trackScreenView(currentCategory)
      CURTAINS -> windowTreatmentTracker.trackCurtains(currentCategory)
      BLINDS -> windowTreatmentTracker.trackBlinds(currentCategory)
      MOODS -> moodsTracker.trackScreen(currentCategory)
      // A null selection tracks no view, but it still closes the previous item and clears the
      // stored type.
      null -> Unit
    }
    // This must run before the assignment below, or it would act on the new item. For example,
    // moving from CLIMATE to LIGHTS tracks the lights view and then trackTemperatureSet. Selecting
    // COLORS twice calls submitColor on the second call.
    refreshCurrentItem()
    currentItemType = itemType
  }
}
