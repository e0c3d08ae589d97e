package systembar

import android.view.View
import androidx.core.view.ViewCompat

/** The status bar's icons are drawn light, over the screen's full-bleed photos. */
fun View.applySystemBarStyle() {
    ViewCompat.getWindowInsetsController(this)?.isAppearanceLightStatusBars = false
}

/** The navigation bar's icons are drawn light as well. */
fun View.setNavigationBarStyle() {
    ViewCompat.getWindowInsetsController(this)?.isAppearanceLightNavigationBars = false
}
