/*
 * Holds the strings for a manual document-entry screen; each default is a text key rather than
 * final wording.
 */
package checkin.privavan

/**
 * toBuilder copies these keys into an async builder, whose fetch returns a new instance with every
 * field replaced by its resolved string.
 */
data class PrivaVanInputText(
        val title: String = "passport_scanning.text_entry.title",
        val subTitle: String = "passport_scanning.text_entry.subtitle",
        val description: String = "passport_scanning.text_entry.description",
        val emoji: String = "passport_scanning.text_entry.emoji",
        val documentNumberHint: String = "passport_scanning.text_entry.passport_number.placeholder",
        val expirationDateHint: String = "passport_scanning.text_entry.passport_expiry_date.placeholder",
        val birthDateHint: String = "passport_scanning.text_entry.date_of_birth.placeholder",
        val nextButton: String = "passport_scanning.text_entry.next_button_title",
        val helpButton: String = "passport_scanning.text_entry.need_help_button_title"
)
