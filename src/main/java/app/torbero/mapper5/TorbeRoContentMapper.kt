/*
 * Converts Contentful delivery entries into outlet entity objects, reading every field in the
 * single locale it is given. mapOutlets walks a CDAArray and calls mapOutlet for each entry,
 * dropping any that return null. mapOutlet uses the private helpers for the nested opening times,
 * services and team options. A missing required field makes the whole outlet null, while country
 * regulations and the pickup and table services may be absent.
 */
package app.torbero.mapper5

import app.torbero.contentful.toAbsoluteUrl
import com.ralretia.app.torbero.data.torbero.contentful.model.TorbeRoContentOutletEntity
import com.ralretia.app.torbero.data.torbero.contentful.model.TorbeRoContentServiceEntity
import com.ralretia.app.torbero.data.torbero.contentful.model.TorbeRoContentTeamOptionsEntity
import com.ralretia.app.torbero.data.torbero.contentful.model.TorbeRoContentWeeklyOpeningTimesEntity
import com.contentful.java.cda.CDAArray
import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.CDAEntry

class TorbeRoContentMapper {

    /**
     * Always builds an entity, even when every day is missing. Each day is passed through as
     * whatever getField returns for that key, null included.
     */
    private fun mapWeeklyOpeningTimes(
        timesEntry: CDAEntry,
        locale: String,
    ): TorbeRoContentWeeklyOpeningTimesEntity? =
        TorbeRoContentWeeklyOpeningTimesEntity(
            monday = timesEntry.getField(locale, "monday"),
            tuesday = timesEntry.getField(locale, "tuesday"),
            wednesday = timesEntry.getField(locale, "wednesday"),
            thursday = timesEntry.getField(locale, "thursday"),
            friday = timesEntry.getField(locale, "friday"),
            saturday = timesEntry.getField(locale, "saturday"),
            sunday = timesEntry.getField(locale, "sunday"),
        )

    /**
     * Returns null if either the servingTimes reference or the information text is absent. Because
     * mapWeeklyOpeningTimes never returns null, only a missing servingTimes entry triggers the
     * first early return.
     */
    private fun mapServiceEntity(
        serviceEntry: CDAEntry,
        locale: String,
    ): TorbeRoContentServiceEntity? {
        val servingTimes = serviceEntry
            .getField<CDAEntry>(locale, "servingTimes")
            ?.let { mapWeeklyOpeningTimes(it, locale) }
            ?: return null

        val information = serviceEntry
            .getField<String>(locale, "information")
            ?: return null

        return TorbeRoContentServiceEntity(
            information = information,
            servingTimes = servingTimes
        )
    }

    /**
     * Missing list fields become empty lists, so this never returns null, and an outlet with a
     * teamOptions entry always passes that check.
     */
    private fun mapTeamOptions(
        timesEntry: CDAEntry,
        locale: String,
    ): TorbeRoContentTeamOptionsEntity? {
        val disabledOrderTypes = timesEntry.getField<List<String>>(locale, "disabledOrderTypes")
        val servingTypes = timesEntry.getField<List<String>>(locale, "servingTypes")
        return TorbeRoContentTeamOptionsEntity(
            disabledOrderTypes = disabledOrderTypes ?: emptyList(),
            servingTypes = servingTypes ?: emptyList(),
        )
    }

    fun mapOutlet(
        setupEntry: CDAEntry,
        locale: String,
    ): TorbeRoContentOutletEntity? {
        val outletOpeningTimes = setupEntry
            .getField<CDAEntry>(locale, "outletOpeningTimes")
            ?.let { mapWeeklyOpeningTimes(it, locale) }
            ?: return null

        val hotel = setupEntry.getField<String>(locale, "hotel") ?: return null
        val posOutletId = setupEntry.getField<String>(locale, "posOutletId") ?: return null
        val outletName = setupEntry.getField<String>(locale, "outletName") ?: return null
        // An absent image asset makes the whole outlet null.
        val outletImage = setupEntry
            .getField<CDAAsset>(locale, "outletImage")
            ?.toAbsoluteUrl()
            ?: return null
        val countryRegulations = setupEntry.getField<String>(locale, "countryRegulations")
        val highlightTitle = setupEntry.getField<String>(locale, "highlightTitle") ?: return null
        val highlightSubtitle = setupEntry.getField<String>(locale, "highlightSubtitle") ?: return null
        // A service entry that exists but lacks servingTimes or information maps to null here and
        // does not reject the outlet.
        val pickupService = setupEntry.getField<CDAEntry>(locale, "pickupService")
            ?.let { mapServiceEntity(it, locale) }
        val tableService = setupEntry.getField<CDAEntry>(locale, "tableService")
            ?.let { mapServiceEntity(it, locale) }
        // Only a missing teamOptions entry rejects the outlet, because mapTeamOptions itself never
        // yields null.
        val teamOptions = setupEntry.getField<CDAEntry>(locale, "teamOptions")
            ?.let { mapTeamOptions(it, locale) } ?: return null

        return TorbeRoContentOutletEntity(
            hotel = hotel,
            posOutletId = posOutletId,
            outletImage = outletImage,
            highlightTitle = highlightTitle,
            outletName = outletName,
            countryRegulations = countryRegulations,
            highlightSubtitle = highlightSubtitle,
            outletOpeningTimes = outletOpeningTimes,
            pickupService = pickupService,
            tableService = tableService,
            teamOptions = teamOptions
        )
    }

    /**
     * Entries that fail mapping are dropped, so the result can be shorter than the array, or
     * empty.
     */
    fun mapOutlets(
        setupEntries: CDAArray,
        locale: String
    ): List<TorbeRoContentOutletEntity> =
        setupEntries
            .entries()
            .values
            .mapNotNull { mapOutlet(it, locale) }
}
