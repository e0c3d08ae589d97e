package app.ui.extensions2

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/**
 * Extension to load context-specific font from Resources.
 * @param id resource id of the font.
 * @return loaded font data.
 */
fun Context.loadTypeface(@FontRes id: Int): Typeface? {
    // Throws Resources.NotFoundException for an unknown id rather than returning null.
    return ResourcesCompat.getFont(this, id)
}
