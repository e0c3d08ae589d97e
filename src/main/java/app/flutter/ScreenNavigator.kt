/*
 * Host-side actions: scroll to a block, go up, dismiss, dial, open directions or URLs, and mark
 * root state.
 */
package app.flutter

import android.graphics.Rect

interface ScreenNavigator {
    fun scrollToBlock(horizontalBlock: Rect, scrollOffset: Float)
    fun navigateUp()
    fun dial(number: String)
    fun openDirections(directions: String)
    fun openUrl(url: String)
    fun dismiss()
    fun setAtRoot(isAtRoot: Boolean)
}
