package header

import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout

/** Shows the layout's back (navigate up) button in place of its close button. */
fun CMBackButtonFrameLayout.showHeaderNavigationUp() = selectButton(close = false)
