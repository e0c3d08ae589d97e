/*
 * Reports the language code of the device's first configured locale, wrapped in a TResult.
 */
package localisation

import android.content.Context
import app.tresult.TResult
import app.tresult.map
import app.tresult.runCatching
import java.util.Locale
import app.localization.LocalizedStringSource

class DeviceLocaleProvider(private val context: Context): LocalizedStringSource {
    /**
     * Any exception while reading the locale list becomes a failure; otherwise the Locale maps to
     * its language code, such as "en".
     */
    override fun observeText(): TResult<String> = TResult.runCatching { context.resources.configuration.locales.get(0) }.map(Locale::getLanguage)
}
