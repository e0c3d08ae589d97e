/*
 * Supplies the country code of the first locale in the given Android configuration, read again on
 * each access.
 */
package app.device.locale

import android.content.res.Configuration
import app.masterdata.country.CountryCodeProvider

class ConfigurationCountryProvider(private val configuration: Configuration) : CountryCodeProvider {

    override val countryCode: String
        get() = configuration.locales[0].country
}
