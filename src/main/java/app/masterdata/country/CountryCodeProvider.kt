/*
 * Exposes a single read-only country code string to consumers.
 */
package app.masterdata.country

interface CountryCodeProvider {

    val countryCode: String
}
