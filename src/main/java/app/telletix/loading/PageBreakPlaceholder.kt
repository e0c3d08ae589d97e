package app.telletix.loading

import androidx.compose.runtime.Composable
import app.attachment.PageBreak

/**
 * Page break placeholder for loading skeleton.
 * 
 * Displays a section divider during loading state.
 */
object PageBreakPlaceholder {
    /**
     * Shows a section divider placeholder using the PageBreakDivider composable.
     */
    @Composable
    fun drawPageBreakPlaceholder(){
        // The trailing lambda is left empty, so nothing is placed inside the divider while
        // loading.
        PageBreak {}
    }
}
