package app.mirazo

import screencategory.ScreenCategory

/**
 * Category and label are optional and may be passed as null.
 */
interface MiraZoListener {
    fun trackScreen(
        screenName: String,
        screenCategory: ScreenCategory?,
        label: String?
    )
}
