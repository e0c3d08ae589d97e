/*
 * Builds the toasts shown after editing a reservation guest, each pairing an emoji with text
 * looked up through Translate by key. Error toasts use STOP and success uses CELEBRATION. Only the
 * chat variant can fill chatMessage, and each method suspends while translating.
 */
package app.reservation.toast

import app.translate.Translate
import app.snackbar.Emoji
import reservation.display.ModifyGuestToast

class ModifyGuestToastMessageProvider constructor(
    private val translate: Translate,
) {

    suspend fun provideErrorMessage(): ModifyGuestToast {
        val text = translate.translate("reservation_edit_guest.error")
        return ModifyGuestToast(emoji = Emoji.STOP, message = text, chatMessage = null)
    }

    suspend fun provideErrorMessageToChat(bookingCode: String?): ModifyGuestToast {
        val text = translate.translate("reservation_edit_guest.error.chat")
        // With a null booking code no chat message is built; otherwise the code replaces the
        // [CONFIRMATION_NUMBER] placeholder, so a code of ABC123 fills that slot.
        val chatMessage = bookingCode?.let {
            translate.translate("reservation_edit_guest.chat_message", "[CONFIRMATION_NUMBER]" to bookingCode)
        }
        return ModifyGuestToast(emoji = Emoji.STOP, message = text, chatMessage = chatMessage)
    }

    suspend fun provideSuccessMessage(): ModifyGuestToast {
        val text = translate.translate("reservation_edit_guest.guest_updated_success_message")
        return ModifyGuestToast(emoji = Emoji.CELEBRATION, message = text, chatMessage = null)
    }

    companion object
}
