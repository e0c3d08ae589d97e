/*
 * Enumerates the stay events a feedback form can belong to; ElteRexForm builds its UI test tags
 * from each value.
 */
package app.feedback.model

enum class StayEventType(val analyticsValue: String) {
  CHECKIN_SUCCESS_KEYCARD("checkin_success_keycard"),
  CHECKIN_SUCCESS_MOBILEKEY("checkin_success_mobilekey"),
  CHECKOUT_SUCCESS("checkout_success"),
  IMPORT_BOOKING_SUCCESS("import_booking_success"),
  ROOM_CONTROLS("room_controls"),
  /**
   * The failure constants map to strings ending in unsuccessful, not failed.
   */
  CHECKIN_FAILED("checkin_unsuccessful"),
  CHECKOUT_FAILED("checkout_unsuccessful"),
  BOOKING_SUCCESS("booking_success"),
  UNKNOWN(""),
}
