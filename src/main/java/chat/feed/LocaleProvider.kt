/*
 * Hands formatters the device's current default locale at the time of each call.
 */
package chat.feed

import java.util.Locale

internal object LocaleProvider {
    fun getDefaultLocale(): Locale = Locale.getDefault()
}
