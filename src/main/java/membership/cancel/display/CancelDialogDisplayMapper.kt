/*
 * Builds the display model for a subscription's cancel dialog, turning translation keys into text
 * and pairing each button with the action it raises. map assembles the header, terms, cancel and
 * dismiss buttons and a ready-made error state, and calls mapDate to format the end date placed
 * into the terms.
 */
package membership.cancel.display

import app.subscription.details.SubscriptionButton
import app.subscription.details.SubscriptionCancelDialogDisplay
import app.subscription.details.SubscriptionCancelDialogErrorDisplay
import app.subscription.details.SubscriptionDetailsAction
import app.subscription.domain.Subscription
import app.translate.Translate
import locale.LocalizedDateTimeFormatter
import java.time.LocalDate

/**
 * Holds no state of its own, so each map call translates every string afresh.
 */
public class CancelDialogDisplayMapper(
    private val translator: Translate,
    private val dateFormatter: LocalizedDateTimeFormatter,
) {

    public suspend fun map(subscription: Subscription): SubscriptionCancelDialogDisplay {
        val header = translator.translate("my_ralretia_plus.membership_cancel.header")
        // The key ends in the cancel option's value, so option 5 reads "terms_5", and every option
        // in use needs its own translation; the details section title is translated separately and
        // then inserted as a placeholder value.
        val terms = translator.translate(
            "my_ralretia_plus.membership_cancel.terms_${subscription.cancelOption}",
            "[END_DATE]" to mapDate(subscription.endDate),
            "[DETAILS_SECTION_TITLE]" to translator.translate("my_ralretia_plus.membership_details.header"),
        )
        // The error state is built up front together with the normal buttons, so the dialog
        // already has its failure text and buttons ready.
        return SubscriptionCancelDialogDisplay(
            header = header,
            terms = terms,
            // Option 98 cannot be cancelled in the app, so the user is sent to chat instead
            cancelButton = if (subscription.cancelOption == 98) {
                // Uses the same text and handover message as the error state's chat button, with
                // the subscription name filled into the handover text.
                SubscriptionButton(
                    text = translator.translate("my_ralretia_plus.membership_cancel.error.chat_button"),
                    event = SubscriptionDetailsAction.OpenChat(
                        translator.translate(
                            "my_ralretia_plus.membership_cancel.error.chat_handover",
                            "[MEMBERSHIP]" to subscription.name,
                        )
                    )
                )
            } else {
                // The action carries only the subscription id, which is all the cancel request
                // receives from this dialog.
                SubscriptionButton(
                    text = translator.translate("my_ralretia_plus.membership_cancel.cancel_button"),
                    event = SubscriptionDetailsAction.CancelSubscription(subscription.id)
                )
            },
            dismissButton = SubscriptionButton(
                text = translator.translate("my_ralretia_plus.membership_cancel.dismiss_button"),
                event = SubscriptionDetailsAction.CancelDialogDismissed
            ),
            error = SubscriptionCancelDialogErrorDisplay(
                header = translator.translate("my_ralretia_plus.membership_cancel.error.header"),
                description = translator.translate("my_ralretia_plus.membership_cancel.error.description"),
                chatButton = SubscriptionButton(
                    text = translator.translate("my_ralretia_plus.membership_cancel.error.chat_button"),
                    event = SubscriptionDetailsAction.OpenChat(
                        translator.translate(
                            "my_ralretia_plus.membership_cancel.error.chat_handover",
                            "[MEMBERSHIP]" to subscription.name,
                        )
                    )
                ),
                dismissButton = SubscriptionButton(
                    text = translator.translate("my_ralretia_plus.membership_cancel.error.dismiss_button"),
                    event = SubscriptionDetailsAction.CancelDialogDismissed
                )
            )
        )
    }

    private suspend fun mapDate(date: LocalDate): String {
        // The pattern gives the day without a leading zero, the full month name and the year, with
        // the month wording supplied through dateFormatter.
        return date.format(dateFormatter.ofPattern("d MMMM y"))
    }

    public companion object
}
