package locale2

import app.language2.GetUserLocale
import java.util.Locale

/**
 * Provides a [Locale] for use by the booking calendar view, built from the user's
 * language tag. English is mapped to [Locale.UK].
 */
class BookingCalendarLocaleProvider(
    private val getUserLocale: GetUserLocale
) {
    suspend fun provide(): Locale {
        val locale = Locale.Builder()
            .setLanguageTag(getUserLocale.resolveLanguageTag())
            .build()

        // Only plain "en" matches Locale.ENGLISH and becomes Locale.UK. A tag with a region, such
        // as en-US, is returned unchanged.
        return if (locale == Locale.ENGLISH) Locale.UK else locale
    }
}
