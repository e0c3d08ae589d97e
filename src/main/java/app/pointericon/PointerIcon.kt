package app.pointericon

/** Interface that represents an icon to be shown by the pointer. */
interface PointerIcon {
    companion object Defaults {
        /** Returns the default arrow icon. */
        val arrow: PointerIcon = PointerIcons.arrow

        private val crosshair: PointerIcon = PointerIcons.crosshair

        private val text: PointerIcon = PointerIcons.text

        private val hand: PointerIcon = PointerIcons.hand
    }
}
