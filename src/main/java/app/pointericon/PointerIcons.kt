package app.pointericon

import androidx.core.view.PointerIconCompat

// Static methods for creating new PointerIcons.
object PointerIcons {

    /** Returns a [PointerIcon] for the given pointer icon type. */
    fun create(pointerIconType: Int): PointerIcon {
        // A new instance is made on every call, unlike the shared standard icons below.
        return AndroidPointerIcon(pointerIconType)
    }

    /**
     * Each icon is created once and reused. Because of this, assigning a standard icon that is
     * already set matches the current value and triggers no update.
     */
    private val crosshairIcon: PointerIcon = AndroidPointerIcon(PointerIconCompat.TYPE_CROSSHAIR)
    /** Returns a [PointerIcon] for a crosshair. */
    val crosshair: PointerIcon
        get() = crosshairIcon

    private val arrowIcon: PointerIcon = AndroidPointerIcon(PointerIconCompat.TYPE_ARROW)
    /** Returns a [PointerIcon] for an arrow. */
    val arrow: PointerIcon
        get() = arrowIcon

    private val handIcon: PointerIcon = AndroidPointerIcon(PointerIconCompat.TYPE_HAND)
    /** Returns a [PointerIcon] for a hand. */
    val hand: PointerIcon
        get() = handIcon

    private val textIcon: PointerIcon = AndroidPointerIcon(PointerIconCompat.TYPE_TEXT)
    /** Returns a [PointerIcon] for a text. */
    val text: PointerIcon
        get() = textIcon
}
