/*
 * Supplies translated strings for notification permission feedback, each suspend call passing a
 * fixed translation key to the injected InstantTranslate and returning its text.
 */
package app.torbero.mapper

import app.translation.InstantTranslate

class NotificationMessages(
    private val translate: InstantTranslate,
) {

    suspend fun enabledSuccessMessage(): String {
        return translate(
            key = "permissions_panel.notification.fnb.success",
        )
    }

    suspend fun cannotDisableMessage(): String {
        return translate(
            key = "error.notifications_cannot_be_disabled",
        )
    }

    companion object
}
