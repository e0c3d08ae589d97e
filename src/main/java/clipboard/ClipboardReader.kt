package clipboard

import android.content.ClipboardManager
import android.content.Context

/**
 * Reads the text of the system clipboard's first item, or null when the clipboard holds nothing.
 */
class ClipboardReader(private val context: Context) {
    fun read(): String? {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clip = clipboard?.primaryClip ?: return null
        if (clip.itemCount == 0) return null
        return clip.getItemAt(0).coerceToText(context)?.toString()
    }
}
