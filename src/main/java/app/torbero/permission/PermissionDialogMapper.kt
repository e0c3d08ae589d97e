package app.torbero.permission

import app.permission.sheet.PermissionKind
import app.translation.InstantTranslate
import locationdialog.TorbeRoLocationDialogDisplay as LocationDialogDisplay
import locationdialog.TorbeRoLocationDialogDisplay.PermissionButton

/**
 * Builds the translated title, subtitle and button labels of the food & beverage permission dialog.
 */
class PermissionDialogMapper(
  private val translate: InstantTranslate,
) {
  /**
   * The location button asks for the permission while canAskAgain is true and goes to the settings
   * otherwise, while the wifi button never goes to the settings. Labels are translated one after another in this order.
   */
  suspend fun map(canAskAgain: Boolean): LocationDialogDisplay = LocationDialogDisplay(
    title = translate(KEY_TITLE),
    subtitle = translate(KEY_SUBTITLE),
    primaryButton = PermissionButton(
      text = translate(KEY_BUTTON_LOCATION),
      permission = PermissionKind.LOCATION,
      goToSettings = !canAskAgain,
    ),
    secondaryButton = PermissionButton(
      text = translate(KEY_BUTTON_WIFI),
      permission = PermissionKind.WIFI,
      goToSettings = false,
    ),
    tertiaryButton = translate(KEY_BUTTON_VIEW_MENU),
  )

  /**
   * Keys looked up through InstantTranslate; renaming one changes which translated text the dialog
   * shows.
   */
  companion object {
    private const val KEY_TITLE = "fnb.permission_panel.title"
    private const val KEY_SUBTITLE = "fnb.permission_panel.subtitle"
    private const val KEY_BUTTON_LOCATION = "fnb.permission_panel.button_location"
    private const val KEY_BUTTON_WIFI = "fnb.permission_panel.button_wifi"
    private const val KEY_BUTTON_VIEW_MENU = "fnb.permission_panel.button_view_menu"
  }
}
