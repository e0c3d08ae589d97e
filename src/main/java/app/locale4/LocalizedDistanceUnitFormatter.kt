/*
 * Formats a distance into a translated sentence, using the unit the default locale prefers. The
 * unit is chosen on first use, from ICU measurement-system data on Android P and later or from a
 * country-code list on earlier versions. It is then cached along with the locale for the object's
 * lifetime.
 */
package app.locale4

import android.icu.util.LocaleData
import android.icu.util.ULocale
import android.os.Build
import app.translate.Translate

class LocalizedDistanceUnitFormatter(
    private val translate: Translate
) {
    private var cachedLocale: ULocale? = null
    private var cachedUnit: DistanceUnit? = null

    private fun getDefaultLocale() =
        cachedLocale ?: ULocale.getDefault().also { cachedLocale = it }

    private fun toMilesString(kilometers: Int): String {
        // Divides by 1.609 and keeps one decimal, so 10 km becomes "6.2". The decimal separator
        // comes from the default format locale.
        val miles = kilometers / 1.609F
        return "%.1f".format(miles)
    }

    fun getDistanceUnit(): DistanceUnit {
        return cachedUnit
            ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val measurementSystem = LocaleData.getMeasurementSystem(getDefaultLocale())
                when {
                    measurementSystem == LocaleData.MeasurementSystem.UK -> DistanceUnit.MILES
                    measurementSystem == LocaleData.MeasurementSystem.US -> DistanceUnit.MILES
                    else -> DistanceUnit.KILOMETERS
                }.also { cachedUnit = it }
            } else {
                // Countries that use miles, by locale country code
                when (getDefaultLocale().country) {
                    "LR", "MM", "US", "UK", "GB" -> DistanceUnit.MILES
                    else -> DistanceUnit.KILOMETERS
                }.also { cachedUnit = it }
            }
    }

    suspend fun translate(key: String, distance: Int): String {
        // The input is taken as kilometres; when the unit is kilometres, the whole number is shown
        // unchanged.
        val distanceString = if (getDistanceUnit() == DistanceUnit.MILES) {
            toMilesString(distance)
        } else {
            distance.toString()
        }
        val localizedDistanceUnit =
            translate.translate(getDistanceUnit().lsKey)

        return translate.translate(
            key,
            "[DISTANCE]" to distanceString,
            "[DISTANCE_UNIT]" to localizedDistanceUnit
        )
    }
}
