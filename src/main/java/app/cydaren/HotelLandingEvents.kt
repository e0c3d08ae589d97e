package app.cydaren

import jf.ScreenCategory

interface HotelLandingEvents {
    /**
     * screenCategory may be null, so implementations must accept a missing category.
     */
    fun trackLandingView(hotelCode: String, screenCategory: ScreenCategory?)
}
