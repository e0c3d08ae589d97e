package citizenplus

import app.membership.CitizenPlusConfiguration
import com.contentful.java.cda.CDAEntry
import mapping.contentful.EntryMapper

/**
 * Maps the membership configuration entry: its perks, linked entries with a name and an icon, and
 * the inspire and purchase pages.
 */
class CitizenPlusConfigurationMapper(private val entryMapper: EntryMapper = EntryMapper()) {

    fun map(entry: CDAEntry, locale: String) = CitizenPlusConfiguration(
        membershipPerks = entry.getField<List<CDAEntry>>(locale, "membershipPerks").orEmpty()
            .map { entryMapper.toAppEntry(it, locale) },
        externalInspireUrl = entry.getField(locale, "externalInspireUrl"),
        hybridInspireUrl = entry.getField(locale, "hybridInspireUrl"),
        externalPurchaseUrl = entry.getField(locale, "externalPurchaseUrl"),
        hybridPurchaseUrl = entry.getField(locale, "hybridPurchaseUrl"),
    )
}
