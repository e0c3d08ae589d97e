/*
 * Builds toast contents for ordering problems by translating a fixed key and pairing the text with
 * an emoji. Missing location access and missing Wi-Fi both use STOP, and the not-near case uses
 * LOCATION.
 */
package app.torbero.toast

import app.snackbar.Emoji
import app.translation.InstantTranslate
import toast.TorbeRoToastDisplay

/**
 * Needs only an InstantTranslate and keeps no state of its own, so one instance can serve every
 * toast.
 */
class ToastMessageProvider(
  private val translate: InstantTranslate,
) {

  private companion object {}

  suspend fun provideNoLocationMessage(): TorbeRoToastDisplay {
    val message = translate("fnb.menu.no_location_access_toast")

    return TorbeRoToastDisplay(
      text = message,
      emoji = Emoji.STOP
    )
  }

  suspend fun provideNoWifiConnectionMessage(): TorbeRoToastDisplay {
    val message = translate("fnb.menu.no_wifi_toast")

    return TorbeRoToastDisplay(
      text = message,
      emoji = Emoji.STOP
    )
  }

  suspend fun provideNotNearMessage(): TorbeRoToastDisplay {
    val message = translate("fnb.menu.not_near_hotel_toast")

    return TorbeRoToastDisplay(
      text = message,
      emoji = Emoji.LOCATION
    )
  }
}
