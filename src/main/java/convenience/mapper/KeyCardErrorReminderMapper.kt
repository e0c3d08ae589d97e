/*
 * Turns a key card error reminder into a yellow, dismissible ConvenienceAlert marked with the
 * no-entry emoji. The reminder type drives three lookups: the title, the subtitle and an optional
 * navigation action. The retry button label is the same translation for every type, even when no
 * action exists. Each when over KeyCardReminderType is exhaustive, so a new enum value must be
 * handled in all three.
 */
package convenience.mapper

import app.convenience.model.ConvenienceAlert
import app.convenience.model.ConvenienceAlertType
import app.convenience.model.ReservationNavigationAction
import app.keycard2.KeyCardErrorReminder
import app.keycard2.KeyCardReminderType
import app.translate.Translate
import navigation2.ChatDestination

class KeyCardErrorReminderMapper(
    private val translate: Translate,
) {
    suspend fun map(keyCardErrorReminder: KeyCardErrorReminder): ConvenienceAlert {
        // The id is copied from the reminder, and the tracking key is empty for every reminder
        // type.
        return ConvenienceAlert(
            id = keyCardErrorReminder.id,
            title = titleFor(keyCardErrorReminder),
            description = subtitleFor(keyCardErrorReminder),
            closable = true,
            destination = buildAction(keyCardErrorReminder),
            destinationTitle = translate.translate("create_keycard.keycard_error_message.button.retry"),
            trackingKey = "",
            type = ConvenienceAlertType.YELLOW,
            emoji = Codes.CROSS_MARK,
        )
    }

    /**
     * TRY_AGAIN and TRY_AGAIN_SECOND deep-link the reservation to the first or second key card
     * chat destination. CHECK_IN_TRY_AGAIN opens the reservation without a deeplink action. The
     * final and plain check-in types return null, leaving the alert without a destination.
     */
    private fun buildAction(keyCardErrorReminder: KeyCardErrorReminder): ReservationNavigationAction? {
        return when (keyCardErrorReminder.type) {
            KeyCardReminderType.TRY_AGAIN -> ReservationNavigationAction.IxmeRen(
                reservationId = keyCardErrorReminder.reservationId,
                deeplinkAction = ChatDestination.KEY_CARD
            )

            KeyCardReminderType.TRY_AGAIN_SECOND -> ReservationNavigationAction.IxmeRen(
                reservationId = keyCardErrorReminder.reservationId,
                deeplinkAction = ChatDestination.SECOND_KEY_CARD
            )

            KeyCardReminderType.CHECK_IN_TRY_AGAIN -> ReservationNavigationAction.IxmeRen(
                reservationId = keyCardErrorReminder.reservationId,
            )

            KeyCardReminderType.FINAL -> null
            KeyCardReminderType.FINAL_SECOND -> null
            KeyCardReminderType.CHECK_IN -> null
        }
    }

    /**
     * CHECK_IN_TRY_AGAIN shares the first key card retry subtitle with TRY_AGAIN, while plain
     * CHECK_IN uses the general error subtitle instead of a key card one.
     */
    private suspend fun subtitleFor(keyCardErrorReminder: KeyCardErrorReminder): String {
        val subtitle = when (keyCardErrorReminder.type) {
            KeyCardReminderType.TRY_AGAIN, KeyCardReminderType.CHECK_IN_TRY_AGAIN -> {
                translate.translate("create_keycard.keycard_error_message.first_keycard_retry.subtitle")
            }

            KeyCardReminderType.TRY_AGAIN_SECOND -> {
                translate.translate("create_keycard.keycard_error_message.second_keycard_retry.subtitle")
            }

            KeyCardReminderType.FINAL -> {
                translate.translate("create_keycard.keycard_error_message.first_keycard_failed.subtitle")
            }

            KeyCardReminderType.FINAL_SECOND -> {
                translate.translate("create_keycard.keycard_error_message.second_keycard_failed.subtitle")
            }

            KeyCardReminderType.CHECK_IN -> {
                translate.translate("create_keycard.general_error.subtitle")
            }
        }
        return subtitle
    }

    /**
     * All key card retries and final failures share one title. Both check-in types use the same
     * check-in error title, even though they sit in separate branches.
     */
    private suspend fun titleFor(keyCardErrorReminder: KeyCardErrorReminder): String {
        val title = when (keyCardErrorReminder.type) {
            KeyCardReminderType.TRY_AGAIN, KeyCardReminderType.TRY_AGAIN_SECOND,
            KeyCardReminderType.FINAL, KeyCardReminderType.FINAL_SECOND -> {
                translate.translate("create_keycard.keycard_error_message.title")
            }

            KeyCardReminderType.CHECK_IN_TRY_AGAIN -> {
                translate.translate("create_keycard.check_in_error_message.title")
            }

            KeyCardReminderType.CHECK_IN -> {
                translate.translate("create_keycard.check_in_error_message.title")
            }
        }
        return title
    }

    /**
     * Holds the emoji strings placed in the alert's emoji field.
     */
    object Codes {
        const val CROSS_MARK = "⛔"
    }
}
