/*
 * Describes one Contentful Vault space to the library: a fixed database name and version, the seed
 * database file to copy from, the space id, and two lookup tables built once in the constructor.
 * One table maps each entity class to its model helper, and the other maps each content type id to
 * the entity class. So a type id such as "hotelInformation" resolves to
 * HotelInfoBlockContentEntity, and from there to its helper. Both tables are LinkedHashMaps, so
 * they iterate in the order the init block registers them.
 */
package com.ralretia.app.content.vault.space

import com.ralretia.app.content.model.alert.model.AlertContentEntity
import com.ralretia.app.content.model.alert.model.`AlertContentEntity$$ModelHelper`
import com.ralretia.app.content.model.alert.model.AlertPriorityListContentEntity
import com.ralretia.app.content.model.alert.model.`AlertPriorityListContentEntity$$ModelHelper`
import com.ralretia.app.content.model.convenience.block.hotelinfo.model.HotelInfoBlockContentEntity
import com.ralretia.app.content.model.convenience.block.hotelinfo.model.`HotelInfoBlockContentEntity$$ModelHelper`
import com.ralretia.app.content.model.convenience.destination.DestinationBasicContentEntity
import com.ralretia.app.content.model.convenience.destination.`DestinationBasicContentEntity$$ModelHelper`
import com.ralretia.app.content.model.convenience.destination.DestinationExperienceContentEntity
import com.ralretia.app.content.model.convenience.destination.`DestinationExperienceContentEntity$$ModelHelper`
import com.ralretia.app.content.model.convenience.destination.DestinationUrlContentEntity
import com.ralretia.app.content.model.convenience.destination.`DestinationUrlContentEntity$$ModelHelper`
import com.ralretia.app.content.model.convenience.destination.ExperienceActivityContentEntity
import com.ralretia.app.content.model.convenience.destination.`ExperienceActivityContentEntity$$ModelHelper`
import com.ralretia.app.content.model.convenience.scenario.model.DashboardItemContentEntity
import com.ralretia.app.content.model.convenience.scenario.model.`DashboardItemContentEntity$$ModelHelper`
import com.ralretia.app.content.model.hotel.hotel.model.HotelContentEntity
import com.ralretia.app.content.model.hotel.hotel.model.`HotelContentEntity$$ModelHelper`
import com.ralretia.app.content.model.inbox.model.InboxContentEntity
import com.ralretia.app.content.model.inbox.model.`InboxContentEntity$$ModelHelper`
import com.ralretia.app.content.model.interact.badge.model.PassportBadgeContentEntity
import com.ralretia.app.content.model.interact.badge.model.`PassportBadgeContentEntity$$ModelHelper`
import com.ralretia.app.content.model.promobanner.model.PromoBannerContentEntity
import com.ralretia.app.content.model.promobanner.model.`PromoBannerContentEntity$$ModelHelper`
import com.contentful.vault.ModelHelper
import com.contentful.vault.Resource
import com.contentful.vault.SpaceHelper
import com.contentful.vault.SpaceLocales

class `ContentSpace$$SpaceHelper` : SpaceHelper() {
    /**
     * Maps each entity class to the helper object for that class; it is filled only in the init
     * block, with twelve entries.
     */
    private val models: MutableMap<Class<*>, ModelHelper<*>>
    /**
     * Maps each content type id to an entity class; every class in models also appears here under
     * exactly one id.
     */
    private val types: MutableMap<String, Class<out Resource>>
    override fun getDatabaseName(): String {
        // TranslationContentSpace$$SpaceHelper returns this same string.
        return "space_ntbldtzod2nsetr1"
    }

    override fun getDatabaseVersion(): Int {
        // Matches dbVersion in the @Space annotation on ContentSpace; the translation helper also
        // returns 161.
        return 161
    }

    override fun getCopyPath(): String {
        // This is the same file as copyPath on ContentSpace; the translation space uses a
        // different seed file.
        return "initial_seed.db"
    }

    override fun getSpaceId(): String {
        // Returned as written; the same literal is the annotation value on both space classes.
        return "CONTENTFUL_SPACE_ID"
    }

    override fun getModels(): Map<Class<*>, ModelHelper<*>> {
        // Returns the map itself, not a copy; callers receive it typed as a read-only Map.
        return models
    }

    override fun getTypes(): Map<String, Class<out Resource?>> {
        return types
    }

    override fun getLocales(): List<String> {
        // Resolved through SpaceLocales with this helper; the annotation on ContentSpace lists no
        // locales.
        return SpaceLocales.of(this)
    }

    /**
     * The properties have no initializers, so both maps are created here. Each pair of lines
     * registers one model in both maps, and the pairs follow the order of the annotation's models
     * list.
     */
    init {
        models = LinkedHashMap()
        types = LinkedHashMap()
        models[ExperienceActivityContentEntity::class.java] = `ExperienceActivityContentEntity$$ModelHelper`()
        types["experienceActivity"] = ExperienceActivityContentEntity::class.java
        models[HotelContentEntity::class.java] = `HotelContentEntity$$ModelHelper`()
        types["hotel"] = HotelContentEntity::class.java
        models[DashboardItemContentEntity::class.java] = `DashboardItemContentEntity$$ModelHelper`()
        types["dashboardItem"] = DashboardItemContentEntity::class.java
        models[DestinationBasicContentEntity::class.java] = `DestinationBasicContentEntity$$ModelHelper`()
        types["destinationBasic"] = DestinationBasicContentEntity::class.java
        models[DestinationUrlContentEntity::class.java] = `DestinationUrlContentEntity$$ModelHelper`()
        types["destinationUrl"] = DestinationUrlContentEntity::class.java
        models[DestinationExperienceContentEntity::class.java] = `DestinationExperienceContentEntity$$ModelHelper`()
        types["destinationExperience"] = DestinationExperienceContentEntity::class.java
        models[HotelInfoBlockContentEntity::class.java] = `HotelInfoBlockContentEntity$$ModelHelper`()
        // Type ids do not always follow the class name: here "hotelInformation" maps to
        // HotelInfoBlockContentEntity, and below "dashboardAlert" maps to AlertContentEntity.
        types["hotelInformation"] = HotelInfoBlockContentEntity::class.java
        models[AlertContentEntity::class.java] = `AlertContentEntity$$ModelHelper`()
        types["dashboardAlert"] = AlertContentEntity::class.java
        models[AlertPriorityListContentEntity::class.java] = `AlertPriorityListContentEntity$$ModelHelper`()
        types["dashboardAlertPriorityList"] = AlertPriorityListContentEntity::class.java
        models[PassportBadgeContentEntity::class.java] = `PassportBadgeContentEntity$$ModelHelper`()
        types["passportBadge"] = PassportBadgeContentEntity::class.java
        models[InboxContentEntity::class.java] = `InboxContentEntity$$ModelHelper`()
        types["lanlaTorInbox"] = InboxContentEntity::class.java
        models[PromoBannerContentEntity::class.java] = `PromoBannerContentEntity$$ModelHelper`()
        types["appPromobanner"] = PromoBannerContentEntity::class.java
    }
}
