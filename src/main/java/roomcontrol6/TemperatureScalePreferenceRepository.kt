/*
 * Saves the chosen temperature scale by its enum name in a key-value store and reads it back,
 * using the scale for the locale's country when none is stored.
 */
package roomcontrol6

import app.locale2.LocaleProvider
import app.roomcontrol.data.TemperatureScaleApi
import app.roomcontrol.model.TemperatureScale
import storage.KeyValueStore
import app.room.temperature.CountryScaleResolver
import app.tresult.TResult
import app.tresult.catching

class TemperatureScalePreferenceRepository(
    private val storageRepository: KeyValueStore,
    private val localeProvider: LocaleProvider,
    private val osScaleMapper: CountryScaleResolver,
) : TemperatureScaleApi {
    /**
     * The stored name is later parsed with valueOf, so renaming enum constants makes existing
     * stored values fail to read.
     */
    override suspend fun setTemperatureScale(scale: TemperatureScale) {
        storageRepository.putString(PREF_TEMPERATURE_SCALE, scale.name)
    }

    // A stored scale wins; otherwise the scale is derived from the locale's country.
    override suspend fun getTemperatureScale(): TResult<TemperatureScale> =
        TResult.catching {
            (
                storageRepository.getString(PREF_TEMPERATURE_SCALE, null)
                    ?.let { raw ->
                        TemperatureScale.valueOf(raw)
                    }
                    ?: osScaleMapper.scaleForCountry(localeProvider.getLocale().country)
            )
        }

    companion object {
        /**
         * A stored value that matches no constant makes valueOf throw, which gives a failed result
         * rather than the country fallback.
         */
        private const val PREF_TEMPERATURE_SCALE = "temperature_scale"
    }
}
