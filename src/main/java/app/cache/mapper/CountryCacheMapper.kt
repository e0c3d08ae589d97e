/*
 * Converts countries to and from cache rows that hold Gson JSON plus the write time; reading gives
 * null for a stale row.
 */
package app.cache.mapper

import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country
import com.ralretia.app.openbox.model.CountryContentEntity
import com.google.gson.Gson
import app.common.extension.fromJsonOrNull
import app.util.time.isExpired

class CountryCacheMapper(private val gson: Gson) {
    fun toCountry(item: CountryContentEntity): Country? {
        // cached countries are valid for one day
        if (item.timeStamp.isExpired(86400000L)) return null
        return gson.fromJsonOrNull(item.json, Country::class.java)

    }

    /**
     * Stamps the row with the current epoch milliseconds, which the one-day check in toCountry
     * measures from.
     */
    fun toEntity(item: Country) = CountryContentEntity(
        json = gson.toJson(item), timeStamp = System.currentTimeMillis()
    )

    companion object
}
