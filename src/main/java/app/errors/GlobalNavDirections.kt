package app.errors

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Each factory returns an action with only its id and no arguments, so two results of the same
 * factory compare equal.
 */
class GlobalNavDirections {

    companion object GlobalNavFactory {

        fun firstGlobalAction(): NavDirections {
            return ActionOnlyNavDirections(ErrorCodes.firstGlobalActionId)
        }

        fun secondGlobalAction(): NavDirections {
            return ActionOnlyNavDirections(ErrorCodes.secondGlobalActionId)
        }

        fun thirdGlobalAction(): NavDirections {
            return ActionOnlyNavDirections(ErrorCodes.thirdGlobalActionId)
        }

        fun fourthGlobalAction(): NavDirections {
            return ActionOnlyNavDirections(ErrorCodes.fourthGlobalActionId)
        }
    }
}
