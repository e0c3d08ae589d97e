package textviews

import android.widget.TextView
import androidx.annotation.StringRes

/** Shows the string resource [id] as this view's text. */
fun TextView.setStringResource(@StringRes id: Int) = setText(id)
