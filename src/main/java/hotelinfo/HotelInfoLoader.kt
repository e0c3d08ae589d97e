package hotelinfo

import app.hotelinfo.content.HotelInfoContentOptimizer
import app.tresult.TResult
import com.ralretia.app.content.model.convenience.block.hotelinfo.model.HotelInfoBlockContentEntity

class HotelInfoLoader(private val hotelInfoOptimizer: HotelInfoContentOptimizer) {
    /**
     * Passes the call straight to the optimizer; its success or failure comes back unchanged, and
     * nothing is cached here.
     */
    suspend fun fetchHotelInfo(hotelCode: String): TResult<HotelInfoBlockContentEntity> {
        return hotelInfoOptimizer.getHotelInfoBlock(hotelCode)
    }
}
