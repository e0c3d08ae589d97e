package edgetoedge

import android.view.View
import extensions.requestApplyInsetsWhenAttached

/**
 * Lets a screen draw under the system bars: its views take the bar sizes from the window insets
 * that their own insets listeners apply, so the insets are requested again once the root is
 * attached.
 */
object EdgeToEdgeHelper {
    fun apply(root: View) = root.requestApplyInsetsWhenAttached()
}
