/*
 * Returns the configuration's first preferred locale, or English when the locale list yields no
 * first entry.
 */
package app.locale2

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import java.util.Locale

class LocaleProvider(
    private val resources: Resources
) {
    fun getLocale(): Locale {
        val locales = ConfigurationCompat.getLocales(resources.configuration)
        val first = locales[0]

        return first ?: Locale.ENGLISH

    }
}
