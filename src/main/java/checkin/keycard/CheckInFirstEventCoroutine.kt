package checkin.keycard

import passport.badges.NewPassportBadge
import achievement.Achievement

/**
 * Coroutine that collects passport badge after first check-in event.
 */
internal class CheckInFirstEventCoroutine(
    private val viewModel: CheckinKeyCardViewModel
) {

    /**
     * Always collects APP_CHECKIN_FIRST. Nothing here checks whether this check-in is the first.
     */
    suspend operator fun invoke(ignore: Unit) {
        viewModel.collectPassportBadge(NewPassportBadge(Achievement.APP_CHECKIN_FIRST))
    }
}
