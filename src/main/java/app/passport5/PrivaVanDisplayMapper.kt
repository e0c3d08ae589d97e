package app.passport5

import app.translate.Translate
import scanner.PrivaVanScannerDisplay

public class PrivaVanDisplayMapper(
  private val translator: Translate
) {
  /**
   * Suspends while each string is translated, one key at a time.
   */
  public suspend fun map(): PrivaVanScannerDisplay {
    return PrivaVanScannerDisplay(
      suggestion = translator.translate("passport_scanning.nfc.ready_title"),
      instruction = translator.translate("passport_scanning.nfc.start_title_android"),
      shouldAnimate = false,
      title = translator.translate("passport_scanning.nfc.page_title"),
      retryButtonSecondaryText = translator.translate("passport_scanning.nfc_retry.kiosk_button_title"),
      retryButtonPrimaryText = translator.translate("passport_scanning.nfc_retry.retry_button_title"),
      helpButtonText = translator.translate("passport_scanning.nfc_help.title")
    )
  }

  public companion object
}
