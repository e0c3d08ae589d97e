package app.crashlytics

import cy0.e_2
import cy0.f_2
import app.crashlytics.g_2
import mw0.i_2
import mw0.m_2

/**
 * Updates Crashlytics user metadata according to rollout state updates
 */

class RolloutsStateUpdater(private val userMetadata: m_2) : f_2 {
    override fun a(rolloutsState: e_2) {
        // Each rollout assignment is mapped field by field, and an empty rollout state yields an
        // empty list.
        val assignments = rolloutsState.b().map {
            i_2.b(
                it.d(),
                it.b(),
                it.c(),
                it.f(),
                it.e(),
            )
        }
        // The whole list goes over in one call rather than one assignment at a time.
        userMetadata.o(assignments)
        g_2.f().b("Updated Crashlytics Rollout State")
    }
}
