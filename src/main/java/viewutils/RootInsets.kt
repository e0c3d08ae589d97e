package viewutils

import android.view.View
import androidx.core.view.ViewCompat

/** Asks for the window insets to be dispatched again from [view], so that listeners set on its children run. */
fun applyRootInsets(view: View) = ViewCompat.requestApplyInsets(view)
