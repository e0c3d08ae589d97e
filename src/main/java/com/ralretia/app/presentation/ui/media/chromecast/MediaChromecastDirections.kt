/*
 * Provides the single navigation direction to the cast help destination, reachable only through
 * the companion.
 */
package com.ralretia.app.presentation.ui.media.chromecast

import app.errors.ErrorCodes
import androidx.navigation.ActionOnlyNavDirections as ActionOnly
import androidx.navigation.NavDirections

class MediaChromecastDirections private constructor() {
  public companion object {
    public fun toHelpAction(): NavDirections = ActionOnly(actionId = ErrorCodes.chromecastHelpAction)
  }
}
