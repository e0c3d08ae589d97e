/*
 * Passes a selected Hotel straight to the injected SaveConvenienceHotel use case's save call.
 */
package app.cysavex

import androidx.lifecycle.ViewModel
import app.hotel.usecase.SaveConvenienceHotel
import app.hotel4.Hotel

class CysaVexViewModel(
    private val setConvenienceCysaVex: SaveConvenienceHotel
) : ViewModel() {
    fun selectCysaVex(hotel: Hotel) {
        setConvenienceCysaVex.save(hotel)
    }
}
