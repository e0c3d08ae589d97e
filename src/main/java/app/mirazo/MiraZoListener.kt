/*
 * Declares a screen-view callback with an optional category and label.
 */
package app.mirazo

import screen.ScreenCategory

interface MiraZoListener {
    fun trackScreen(
        screenName: String,
        screenCategory: ScreenCategory?,
        label: String?
    )
}
