/*
 * Builds argument-free navigation directions for four global destinations. Each factory wraps a
 * different action id from ErrorCodes in ActionOnlyNavDirections, so no Bundle arguments travel
 * with these moves.
 */
package app.errors

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class GlobalNavDirections {

    companion object GlobalNavFactory {

        fun toRootBlocked(): NavDirections {
            return ActionOnlyNavDirections(ErrorCodes.firstGlobalActionId)
        }

        fun toSuccess(): NavDirections {
            return ActionOnlyNavDirections(ErrorCodes.secondGlobalActionId)
        }

        fun toNoProfile(): NavDirections {
            return ActionOnlyNavDirections(ErrorCodes.thirdGlobalActionId)
        }

        fun toIncompleteProfile(): NavDirections {
            return ActionOnlyNavDirections(ErrorCodes.fourthGlobalActionId)
        }
    }
}
