/*
 * Builds the texts shown on the scanning screen by looking up each string through the translator,
 * with the failure buttons hidden.
 */
package app.passport5

import app.translate.Translate
import scanner.PrivaVanScannerDisplay

public class PrivaVanDisplayMapper(
  private val translator: Translate
) {
  /**
   * Suspends while each of the six translations is fetched in turn as the arguments are evaluated.
   * The display is built only after all of them have returned.
   */
  public suspend fun map(): PrivaVanScannerDisplay {
    return PrivaVanScannerDisplay(
      subtitle = translator.translate("passport_scanning.nfc.ready_title"),
      description = translator.translate("passport_scanning.nfc.start_title_android"),
      showFailureButtons = false,
      pageTitle = translator.translate("passport_scanning.nfc.page_title"),
      kioskButton = translator.translate("passport_scanning.nfc_retry.kiosk_button_title"),
      retryButton = translator.translate("passport_scanning.nfc_retry.retry_button_title"),
      helpButton = translator.translate("passport_scanning.nfc_help.title")
    )
  }

  public companion object
}
