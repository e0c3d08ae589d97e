/*
 * Wraps an Int as an input mode with no boxing; 1 is touch and 2 is keyboard.
 */
package app.inputmode

@JvmInline
value class InputMode(val value: Int) {
    companion object {
        val touch: InputMode = InputMode(1)
        val keyboard: InputMode = InputMode(2)
    }

    /**
     * Any other wrapped value prints as "Error".
     */
    override fun toString(): String {
        return when {
            this == touch -> "Touch"
            this == keyboard -> "Keyboard"
            else -> "Error"
        }
    }
}
