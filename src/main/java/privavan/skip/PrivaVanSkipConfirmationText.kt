/*
 * Carries the skip-confirmation texts. The defaults are lookup keys, so an instance built without
 * arguments holds keys rather than resolved text.
 */
package privavan.skip

data class PrivaVanSkipConfirmationText(
  val title: String = "passport_scanning.scan_at_kiosk_confirmation.title",
  val description: String = "passport_scanning.scan_at_kiosk_confirmation.description",
  val continueButton: String = "passport_scanning.scan_at_kiosk_confirmation.button.title",
  val helpButton: String = "passport_scanning.scan_at_kiosk_confirmation.help_button.title",
)
