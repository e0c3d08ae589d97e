/*
 * Caches countries in an ObjectBox box, converting between Country and CountryContentEntity
 * through CountryCacheMapper. Because each save replaces the whole box, reads return only the most
 * recently saved list.
 */
package app.data.local

import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country
import com.ralretia.app.openbox.model.CountryContentEntity
import app.cache.mapper.CountryCacheMapper
import io.objectbox.BoxStore

class CountryRepository(
    private val countryMapper: CountryCacheMapper,
    private val boxStore: BoxStore,
) {
    fun clear() {
        boxStore.boxFor(CountryContentEntity::class.java).removeAll()
    }

    suspend fun getAllCountries(): List<Country>? {
        val result =
            boxStore
                .boxFor(CountryContentEntity::class.java)
                .all
                .mapNotNull {
                    it?.let {
                        countryMapper.toCountry(it)
                    }
                }
        // Null entries are dropped by mapNotNull, and an empty result becomes null rather than an
        // empty list.
        return result.ifEmpty { null }
    }

    suspend fun saveCountries(countries: List<Country>) {
        with(boxStore.boxFor(CountryContentEntity::class.java)) {
            // removeAll runs before put, so a save fully replaces the box, and saving an empty
            // list leaves it empty.
            removeAll()
            put(countries.map { countryMapper.toEntity(it) })
        }
    }
}
