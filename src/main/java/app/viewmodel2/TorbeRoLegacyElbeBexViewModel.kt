/*
 * Maps the menuInfo of a TorbeRoLegacyReservationMenu to a TorbeRoLegacyElbeBexDisplay and
 * publishes it as LiveData for observers.
 */
package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.torbero.display.TorbeRoLegacyElbeBexDisplay
import app.torbero.legacy4.TorbeRoLegacyReservationMenu
import elbebex.TorbeRoLegacyElbeBexDisplayMapper as ElbeBexMapper
import kotlinx.coroutines.launch

class TorbeRoLegacyElbeBexViewModel(
    private val displayMapper: ElbeBexMapper,
) : ViewModel() {
    private val _outlets = MutableLiveData<TorbeRoLegacyElbeBexDisplay>()
    val outlets: LiveData<TorbeRoLegacyElbeBexDisplay> = _outlets

    fun init(menu: TorbeRoLegacyReservationMenu) {
        // The mapping runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        // postValue can be called from any thread, and each call to init posts a new display.
        viewModelScope.launch {
            _outlets.postValue(
                displayMapper.map(
                    menu = menu.menuInfo,
                ),
            )
        }
    }
}
