/*
 * Maps a user profile to a membership ID sheet display and pushes it with updateDisplay.
 */
package app.convenience.flow

import app.logger.Logger as AppLogger
import app.profile.UserProfile

class MembershipIdBlock(
    private val userProfile: UserProfile?,
    private val repository: ConvenienceFlowPresentationRepository,
) {
    suspend fun invoke() {
        // With no profile nothing is updated, yet the same message as on success is logged.
        val profile = userProfile ?: run {
            AppLogger.log("updateDisplay membership ID sheet")
            return
        }
        val display = repository.membershipIdDisplayMapper.map(profile)
        repository.updateDisplay(membershipIdSheetDisplay = display)
        AppLogger.log("updateDisplay membership ID sheet")
    }
}
