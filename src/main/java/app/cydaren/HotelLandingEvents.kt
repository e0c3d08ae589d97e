/*
 * Declares one screen-view call for a hotel's landing page, category optional.
 */
package app.cydaren

import screen.ScreenCategory

interface HotelLandingEvents {
    fun trackLandingView(hotelCode: String, screenCategory: ScreenCategory?)
}
