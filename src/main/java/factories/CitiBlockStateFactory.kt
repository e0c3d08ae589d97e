package factories

import states.CitiBlockState

object CitiBlockStateFactory {
    /** Shown before the expiry check has answered. */
    fun initialState() = CitiBlockState(loading = true, active = false)
}
