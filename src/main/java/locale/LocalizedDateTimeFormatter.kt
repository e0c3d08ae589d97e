package locale

import android.content.Context
import android.text.format.DateFormat
import app.language2.GetUserLocale
import java.time.format.DateTimeFormatter
import java.util.Locale

class LocalizedDateTimeFormatter(
    private val getUserLocale: GetUserLocale,
    private val context: Context,
) {

    private var cachedLocale: Locale? = null
    private var cached24HourFormat: Boolean? = null

    private suspend fun getLocale(): Locale {
        // The locale is resolved once per instance, so later changes to the user's language are
        // not picked up here.
        return cachedLocale ?: run {
            val locale = Locale.Builder()
                .setLanguageTag(getUserLocale())
                .build()

            // If the locale is `en`, force `en-GB`.
            cachedLocale = if (locale == Locale.ENGLISH) Locale.UK else locale
            cachedLocale!!
        }
    }

    private fun is24HourFormat(): Boolean {
        // The device setting is read once and cached, so a later switch between 12- and 24-hour
        // mode is not seen by this instance.
        return cached24HourFormat ?: run {
            val canUseItFormat24 = DateFormat.is24HourFormat(context)
            cached24HourFormat = canUseItFormat24
            canUseItFormat24
        }
    }

    /**
     * Creates a DateTimeFormatter using the specified pattern, with the user's locale and the device's 24-hour format setting.
     *
     * If the device uses 24-hour mode, each run of "h" in the pattern will be replaced with "HH",
     * and any occurrence of "a" will be removed. The method also ensures proper spacing by trimming
     * the final pattern.
     *
     * @param pattern The original pattern used for formatting.
     * @return A DateTimeFormatter configured with the adjusted pattern and the appropriate locale.
     */
    suspend fun ofPattern(pattern: String): DateTimeFormatter {
        // Each run of h becomes HH and a is dropped, e.g. "h:mm a" becomes "HH:mm " and trims to
        // "HH:mm".
        val updatedPattern = if (is24HourFormat()) {
            pattern
                .replace(Regex("h+"), "HH")
                .replace("a", "")
                .trim()
        } else {
            pattern
        }
        return DateTimeFormatter.ofPattern(updatedPattern, getLocale())
    }
}
