package app.inputmode

/**
 * Gives the current input mode (touch or keyboard) as its raw value.
 */
interface InputModeSource {
    val inputMode: Int
}
