package theme

import androidx.compose.ui.unit.dp

/** Icon sizes of the room control screens. */
object IconSizes {
    /** A round icon that is a tap target of its own. */
    val action = 32.dp
}
