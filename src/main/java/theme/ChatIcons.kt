package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.ralretia.app.R

/**
 * Icons of the chat screens that SMIIcons does not hold.
 */
object ChatIcons {
    /** Leads back to the conversation feed. */
    @Composable
    fun feedIcon(): Painter = painterResource(R.drawable.smi_2_ic_feeds)
}
