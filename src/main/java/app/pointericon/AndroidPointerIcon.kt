package app.pointericon

/**
 * A pointer icon given by an Android system icon type (PointerIconCompat.TYPE_*).
 */
internal data class AndroidPointerIcon(val type: Int) : PointerIcon
