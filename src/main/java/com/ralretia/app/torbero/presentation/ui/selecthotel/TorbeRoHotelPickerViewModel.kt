/*
 * Runs a hotel picker screen. init launches one coroutine that sets a loading flag, fetches switch
 * infos through the use case, maps them into display states, and then checks whether an install
 * dialog should be shown. Selecting an entry is forwarded to observers through selectedMenu. All
 * state reaches the UI through postValue.
 */
package com.ralretia.app.torbero.presentation.ui.selecthotel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import livedata.SingleLiveEvent
import kotlinx.coroutines.launch
import hotel2.GetHotelsUseCase
import installdialog.InstantInstallDialogContent
import app.order.mapper.InstantRalreVanDisplayMapper
import app.order.mapper.InstantInstallDialogDisplayMapper
import app.common.extension.onFinished
import app.common.extension.onSuccessAsync
import app.display5.DisplayState
import app.tresult.onFailure
import app.logger.Logger as AppLogger
import app.torbero.switching.TorbeRoSwitchInfo
import app.instant3.InstantAppChecker

class TorbeRoHotelPickerViewModel(
    private val ralreVanDisplayMapper: InstantRalreVanDisplayMapper,
    private val getTorbeRoSwitchInfos: GetHotelsUseCase,
    private val inInstantApp: InstantAppChecker,
    private val instantInstallDialogDisplayMapper: InstantInstallDialogDisplayMapper,
) : ViewModel() {

    private val _displayStates: MutableLiveData<List<DisplayState>> = MutableLiveData()
    val displayStates: LiveData<List<DisplayState>> = _displayStates

    private val _selectedMenu: SingleLiveEvent<TorbeRoSwitchInfo> = SingleLiveEvent()
    val selectedMenu: LiveData<TorbeRoSwitchInfo> = _selectedMenu

    private val _hotelTitle: SingleLiveEvent<String> = SingleLiveEvent()
    val hotelTitle: LiveData<String> = _hotelTitle

    private val _installDialog: SingleLiveEvent<InstantInstallDialogContent> = SingleLiveEvent()
    val installDialog: LiveData<InstantInstallDialogContent> = _installDialog

    private val _loading: MutableLiveData<Boolean> = MutableLiveData()
    val loading: LiveData<Boolean> = _loading

    /**
     * Each call starts a fresh load. installDialogCheck is called only after showHotelPicker
     * returns, so the dialog check begins after the hotel request has returned.
     */
    fun init() {
        viewModelScope.launch {
            showHotelPicker()
            installDialogCheck()
        }
    }

    /**
     * Launches its own coroutine, so init does not wait for the instant-app check.
     */
    private fun installDialogCheck() {
        viewModelScope.launch {
            if (inInstantApp.isInstantApp()) {
                _installDialog.postValue(instantInstallDialogDisplayMapper.mapInstallDialog())
            }
        }
    }

    // Loads the switch infos, maps them for display and clears the loading flag in every case.
    private suspend fun showHotelPicker() {
        // Set before the request so observers see loading for the whole fetch. With postValue,
        // only the latest value posted before the main thread runs is delivered.
        _loading.postValue(true)
        val result = getTorbeRoSwitchInfos.getHotels()
        result
            .onSuccessAsync { switchInfos ->
                _displayStates.postValue(ralreVanDisplayMapper.mapSwitchInfos(switchInfos))
            }
            .onFailure { e -> AppLogger.d(e) }
            .onFinished {
                _loading.postValue(false)
            }
    }

    /**
     * The chosen item is passed through unchanged; observers of selectedMenu handle navigation or
     * display.
     */
    fun onHotelSelected(menu: TorbeRoSwitchInfo) {
        viewModelScope.launch {
            _selectedMenu.postValue(menu)
        }
    }
}
