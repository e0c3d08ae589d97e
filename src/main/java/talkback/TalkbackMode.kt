package talkback

import android.content.Context
import android.view.accessibility.AccessibilityManager
import accessibility2.isScreenReaderActive
import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout

/**
 * While a screen reader is on, the layout's floating back button is taken out: the reader's own
 * back gesture leads back, and the button would only sit over the content in the reading order.
 */
fun touchBackBtnAccessibilityAndMakeGoneInTalkbackMode(layout: CMBackButtonFrameLayout) {
    val manager = layout.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
    if (manager?.isScreenReaderActive() == true) layout.hideButton()
}
