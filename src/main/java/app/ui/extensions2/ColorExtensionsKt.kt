package app.ui.extensions2

import android.content.res.ColorStateList
import androidx.annotation.ColorInt

/**
 * Simple extension converting an integer color to [ColorStateList]
 * @return [ColorStateList] for the passed color.
 */
fun @receiver:ColorInt Int.toColorStateList(): ColorStateList = ColorStateList.valueOf(this)
