package ordinal

import android.icu.text.MessageFormat
import app.language2.GetUserLocale

/** Writes a number as an ordinal in the user's language, e.g. 3 gives "3rd" in English. */
class OrdinalMapper(private val getUserLocale: GetUserLocale) {
    suspend fun toOrdinal(number: Int): String =
        MessageFormat("{0,ordinal}", getUserLocale.getLocale()).format(arrayOf(number))
}
