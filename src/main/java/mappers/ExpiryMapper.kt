package mappers

import app.translate.Translate
import states.CitiBlockState

/**
 * Maps the result of the expiry check to the screen state. The activity graph hands in Translate.
 */
class ExpiryMapper(private val translate: Translate) {
    fun map(active: Boolean) = CitiBlockState(loading = false, active = active)
}
