/*
 * Holds the state of an ordering menu screen for one outlet and publishes it as LiveData. Each
 * input (menu info, basket, categories, selected category, location update) stores a field and
 * calls updateDisplay, which rebuilds the display on the IO dispatcher and then posts false to the
 * flag. onMenuInfo also clears errors, and it publishes the category selection and tracks the menu
 * only when the outlet's posOutletId changes. onBackPressed emits a close warning through a
 * single-shot event when the basket has items, and null otherwise.
 */
package torbero.order.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import livedata.SingleLiveEvent
import analytics5.TorbeRoTracker
import app.dialog.DialogType
import app.instant3.InstantAppChecker
import app.permission2.PermissionsManager
import app.tresult.TResult
import wifi.ConnectedToHotelWiFi
import menumapper.TorbeRoOrderMenuDisplayMapper
import menumapper.OnCloseWarningDialogDisplayProvider
import bu.TorbeRoOrderMenuDisplay
import dining.torbero.TorbeRoBasket
import dining.torbero.TorbeRoCategory
import dining.torbero.TorbeRoSelectedOutletMenuInfo
import torbero.location.IsNearInstantHotel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import installdialog.InstantInstallDialogContent

class TorbeRoOrderViewModel(private val menuDisplayMapper: TorbeRoOrderMenuDisplayMapper, private val onCloseWarningDisplayProvider: OnCloseWarningDialogDisplayProvider, private val tracker: TorbeRoTracker, private val isInstantApp: InstantAppChecker, private val isNearInstantHotel: IsNearInstantHotel, private val connectedToHotelWiFi: ConnectedToHotelWiFi, private val permissionProvider: PermissionsManager) : ViewModel() {
   companion object {
   }

   private val _display = MutableLiveData<TorbeRoOrderMenuDisplay?>()
   val display: LiveData<TorbeRoOrderMenuDisplay?> = _display

   private val _categorySelection = MutableLiveData<Pair<String, List<TorbeRoCategory>>>()
   val categorySelection: LiveData<Pair<String, List<TorbeRoCategory>>> = _categorySelection

   private val _flag = MutableLiveData<Boolean>()
   val flag: LiveData<Boolean> = _flag

   private val _navigation = SingleLiveEvent<InstantInstallDialogContent?>()
   val navigation: LiveData<InstantInstallDialogContent?> = _navigation

   private val _errors = MutableLiveData<DialogType?>()
   val errors: LiveData<DialogType?> = _errors

   private var updateJob: Job? = null

   /**
    * A failed WiFi check counts as not connected. Proximity is considered only outside an instant
    * app. Missing menu info or hotel details give false.
    */
   private suspend fun isConnectedOrNear(): Boolean {
      val menuInfo = menuInfo ?: return false
      val instantHotel = menuInfo.hotelDetails?.hotel ?: return false
      val connected = when (val result = connectedToHotelWiFi.isConnected(instantHotel.hotelCode)) {
         is TResult.Failure -> false
         is TResult.Success -> result.value
      }
      return connected || (!isInstantApp.isInstantApp() && isNearInstantHotel(instantHotel))
   }

   fun onBackPressed() {
      // isNullOrEmpty is true for a null basket or null items, so those cases take the else
      // branch.
      if (!basket?.items.isNullOrEmpty()) {
         viewModelScope.launch {
            _navigation.postValue(onCloseWarningDisplayProvider.provide())
         }
      } else {
         _navigation.postValue(null)
      }
   }

   fun setBasket(basket: TorbeRoBasket?) {
      this.basket = basket
      updateDisplay()
   }

   fun onLocationUpdate() {
      viewModelScope.launch {
         // Waits 500 ms and then reads whatever menu info is set at that point.
         delay(500L)
         val menuInfo = menuInfo ?: return@launch
         // Skips the update when the user is already near the hotel or coarse location permission
         // is missing.
         if (menuInfo.isNearToHotel || !permissionProvider.isCourseLocationGranted()) {
            return@launch
         }
         // viewOnly becomes false whatever isConnectedOrNear returns.
         this@TorbeRoOrderViewModel.menuInfo = menuInfo.copy(viewOnly = false, isNearToHotel = isConnectedOrNear())
         updateDisplay()
      }
   }

   private var currentMenuId: String? = null
   private var menuInfo: TorbeRoSelectedOutletMenuInfo? = null
   private var categoryId: String? = null
   private var basket: TorbeRoBasket? = null
   private var categories: List<TorbeRoCategory>? = null

   fun onMenuInfo(menuInfo: TorbeRoSelectedOutletMenuInfo) {
      this.menuInfo = menuInfo
      updateDisplay()
      _errors.postValue(null)
      val currentMenu = menuInfo.outletMenu.outlet
      val currentMenuId = currentMenu.posOutletId
      // For the same outlet, only the display refresh above runs. The flag is posted false here
      // only if a display value is already present.
      if (this.currentMenuId == currentMenuId) {
         if (_display.value != null) {
            _flag.postValue(false)
         }
         return
      }
      this.currentMenuId = currentMenuId
      // A null id is still stored above, so a later call with a null id is treated as the same
      // outlet.
      if (currentMenuId != null) {
         _categorySelection.postValue(currentMenuId to menuInfo.outletMenu.categories)
         viewModelScope.launch {
            tracker.trackNativeMenu(menuInfo.hotelDetails!!.hotel.hotelCode, currentMenuId, menuInfo)
         }
      }
      categories = menuInfo.outletMenu.categories
      // The earlier updateDisplay call used the old categories. This call cancels that job, so the
      // new categories win.
      updateDisplay()
   }

   fun onCategoriesSelected(categoryIds: List<String>?) {
      // Only the first id is used, and a null or empty list clears the selection.
      val newCategoryId = categoryIds?.firstOrNull()
      if (categoryId != newCategoryId) {
         categoryId = newCategoryId
      } else {
         return
      }
      updateDisplay()
   }

   fun onCategoryIdSelected(categoryId: String?) {
      if (this.categoryId != categoryId) {
         this.categoryId = categoryId
      } else {
         return
      }
      updateDisplay()
   }

   private fun updateDisplay() {
      updateJob?.cancel()
      // Cancelling drops a rebuild that has not finished. For example, setBasket followed quickly
      // by setCategories normally posts only the second result.
      updateJob = viewModelScope.launch(Dispatchers.IO) {
         // Without menu info, a null display is posted.
         _display.postValue(menuInfo?.let {
            menuDisplayMapper.map(
               menuInfo = it, categories = categories.orEmpty(), selectedCategoryId = categoryId, basket = basket
            )
         })
         _flag.postValue(false)
      }
   }

   fun setCategories(categories: List<TorbeRoCategory>) {
      this.categories = categories
      updateDisplay()
   }

}
