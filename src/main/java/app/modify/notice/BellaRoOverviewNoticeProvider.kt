/*
 * Builds the two notices for a date-change confirmation, each pairing an emoji with translated
 * text.
 */
package app.modify.notice

import app.bellaro.overview.BellaRoOverviewNotice
import app.snackbar.Emoji
import app.translate.Translate

class BellaRoOverviewNoticeProvider(
    private val translate: Translate
) {
    companion object {}

    /**
     * A warning notice with no action label, so no button is attached.
     */
    suspend fun provideDefault(): BellaRoOverviewNotice {
        return BellaRoOverviewNotice(
            emoji = Emoji.WARNING.emoji,
            text = translate.translate(key = "modify_booking.change_dates.confirmation.alert.hurry"),
            action = null
        )
    }

    /**
     * A stop notice whose translated action label asks the user to choose new dates.
     */
    suspend fun provideUnavailable(): BellaRoOverviewNotice {
        return BellaRoOverviewNotice(
            emoji = Emoji.STOP.emoji,
            text = translate.translate(key = "modify_booking.change_dates.confirmation.alert.unavailable"),
            action = translate.translate(key = "modify_booking.change_dates.confirmation.button.choose_new_dates")
        )
    }
}
