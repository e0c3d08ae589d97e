/*
 * Forwards Remote Config rollout updates into Crashlytics. Each rollout assignment becomes a
 * Crashlytics RolloutAssignment, and the whole converted list is handed to the user metadata on
 * every notification.
 */
package app.crashlytics

import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.metadata.RolloutAssignment
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber

/**
 * Updates Crashlytics user metadata according to rollout state updates
 */

class RolloutsStateUpdater(private val userMetadata: UserMetadata) : RolloutsStateSubscriber {
    override fun onRolloutsStateChanged(rolloutsState: RolloutsState) {
        // Arguments are positional in create's order: rollout id, parameter key, parameter value,
        // variant id, template version. Keep this order when editing.
        val assignments = rolloutsState.rolloutAssignments.map {
            RolloutAssignment.create(
                it.rolloutId,
                it.parameterKey,
                it.parameterValue,
                it.variantId,
                it.templateVersion,
            )
        }
        // The full list is passed each time, including an empty one when the state holds no
        // assignments.
        userMetadata.updateRolloutsState(assignments)
        Logger.getLogger().d("Updated Crashlytics Rollout State")
    }
}
