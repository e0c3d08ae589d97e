/*
 * Holds the strings shown when editing a guest, such as the title, field hints and button labels;
 * the banner, tertiary button and toggle texts may be null.
 */
package editguest3

data class EditGuestDisplay(
    val title: String,
    val bannerText: String?,
    val bannerEmoji: String?,
    val firstNameHint: String,
    val lastNameHint: String,
    val emailHint: String,
    val requiredSubtext: String,
    val primaryButtonText: String,
    val secondaryButtonText: String,
    val tertiaryButtonText: String?,
    val toggleTitle: String?,
    val toggleDescription: String?,
)
