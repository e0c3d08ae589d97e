/*
 * Keeps the current input mode in Compose state, so readers of inputMode see each new value
 * written by setInputMode.
 */
package app.inputmode

import androidx.compose.runtime.mutableStateOf

class InputModeStore(
    initialInputMode: InputMode,
    private val onRequestInputModeChange: (InputMode) -> Boolean
) : InputModeSource {
    private val modeState = mutableStateOf(initialInputMode)

    override val inputMode: Int
        get() = modeState.value.value

    /**
     * Any Int is stored as given; values other than 1 or 2 print as "Error".
     */
    fun setInputMode(value: Int) {
        modeState.value = InputMode(value)
    }
}
