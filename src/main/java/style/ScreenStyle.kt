package style

import androidx.annotation.StringRes
import com.ralretia.app.R

/**
 * The titles of the chat's full-screen views, as string resources.
 */
object ScreenStyle {
    /** The attachment viewer. */
    @StringRes
    val RenveNor: Int = R.string.renvenor_title
}
