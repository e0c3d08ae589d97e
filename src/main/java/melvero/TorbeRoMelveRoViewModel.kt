package melvero

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.extension.airportGroup
import app.common.extension.last
import app.dialog.DialogType
import app.torbero.legacy2.TorbeRoLegacyHotelMenuInfo
import app.torbero.switching.TorbeRoSwitchInfo
import app.torbero.switching.toSwitchInfo
import app.order.GetHotel
import app.hotel4.Hotel
import app.tresult.mapAsync
import app.tresult.onFailure
import app.tresult.onSuccess
import dining.torbero.TorbeRoPickHotelInfo as HotelOutletInfo
import hotel2.GetHotelUseCase
import kotlinx.coroutines.launch
import app.logger.Logger as Logger2
import loadstate.FnbLoadState

class TorbeRoMelveRoViewModel(
    private val getTorbeRoSwitchInfo: GetHotelUseCase,
    private val getHotelDetails: GetHotel
) : ViewModel() {
	// Current load state posted to the UI.
	private val loadingMutable = MutableLiveData<@FnbLoadState Int>()
	val loading: LiveData<Int> = loadingMutable

	// Legacy menu info combined with the hotel details.
	private val hotelDetailsMutable = MutableLiveData<TorbeRoLegacyHotelMenuInfo?>()
	val hotelDetails: LiveData<TorbeRoLegacyHotelMenuInfo?> = hotelDetailsMutable

	// Menu combined with the hotel details.
	private val menuMutable = MutableLiveData<HotelOutletInfo>()
	val menu: LiveData<HotelOutletInfo> = menuMutable

	// Dialog state posted when loading the switch info fails.
	private val switchMutable = MutableLiveData<DialogType>()
	val switchState: LiveData<DialogType> = switchMutable
	/**
	 * Resolves the code from [hotelCode], loads the switch info for it and applies its menu. Without a code only the
	 * load state is posted.
	 */
	fun loadHotel(hotelCode: String?) {
		// A null hotelCode, or a null result from last(), leaves airport null, so only the load
		// state is posted.
		val airport = hotelCode?.let(String::airportGroup)?.last()
		viewModelScope.launch {

			if (airport == null) {
				loadingMutable.postValue(FnbLoadState.GET_HOTEL_DETAILS)
				return@launch
			}

			// applySwitchMenu only starts its own coroutines, so this result completes before the
			// hotel details arrive.
			val switchInfo = getTorbeRoSwitchInfo.getHotel(airport)
				.mapAsync { applySwitchMenu(it) }

			// Only this failure posts the dialog state. Hotel details failures inside
			// applySwitchMenu never reach here.
			switchInfo.onFailure {
				Logger2.AppLogger.error(it, "failed getting hotel")
				switchMutable.postValue(DialogType.DismissedDialogType)
			}
		}
	}

	/** Loads the menus of the hotel picked in the hotel selection, as for a hotel code. */
	fun setHotelMenu(hotel: Hotel) = loadHotel(hotel.code)

	/**
	 * Loads the hotel details for the hotel of [switchMenu] and combines them with its menu, or with its
	 * [legacyMenu] when there is no menu.
	 */
	fun applySwitchMenu(switchMenu: TorbeRoSwitchInfo): Unit = switchMenu.run {
		// When both menus are present, menu wins and legacyMenu is ignored.
		when {
			// Prefer the menu when it is available
			menu != null -> viewModelScope.launch {

				getHotelDetails(switchMenu.hotel.code)
					.onSuccess {
						// Post the menu together with the hotel details and move the load state on.
						menuMutable.postValue(HotelOutletInfo(menu!!, it))
						loadingMutable.postValue(FnbLoadState.GET_HOTEL_MENU)
					}.onFailure { e ->
						Logger2.AppLogger.error(e, "could not get hotelDetails for fnb")
					}
			}

			// Otherwise fall back to the legacy menu
			legacyMenu != null -> viewModelScope.launch {

				getHotelDetails(switchMenu.hotel.code).onSuccess {
					hotelDetailsMutable.postValue(legacyMenu?.toSwitchInfo(it))
					// This posts a different load state than the menu branch, so observers can
					// tell which menu was posted.
					loadingMutable.postValue(FnbLoadState.GET_HOTEL_INFO)
				}.onFailure { e ->
					Logger2.AppLogger.error(e, "could not get hotelDetails for fnb")
				}
			}

			else -> Logger2.AppLogger.log("hotel doesn't support fnb: %s", hotel.code).also {
				return@run
			}
		}
	}
}
