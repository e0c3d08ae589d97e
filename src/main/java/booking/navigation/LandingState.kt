/*
 * Models the landing screen as exactly one of three states: loading, a full-screen error, or
 * loaded content.
 */
package booking.navigation

import app.convenience2.ConvenienceTelriNorDisplay as TelriNorDisplay
import app.error.model.FullScreenErrorDisplay

sealed class LandingState {
  /**
   * Loading reuses the Data shape, so a placeholder can be drawn with the same fields.
   */
  data class Loading(val placeholder: Data) : LandingState()
  /**
   * Error wraps the app-wide full-screen error model.
   */
  data class Error(val errorDisplay: FullScreenErrorDisplay) : LandingState()
  /**
   * Only telriNorDisplay may be absent.
   */
  data class Data(
      val title: String,
      val hotelSelector: BookingLandingEntryField,
      val dates: BookingLandingEntryField,
      val rooms: BookingLandingAmountSelectorField,
      val guests: BookingLandingAmountSelectorField,
      val promoCode: BookingLandingEntryField,
      val continueButton: BookingLandingEntryField,
      val telriNorDisplay: TelriNorDisplay?
  ) : LandingState()
}
