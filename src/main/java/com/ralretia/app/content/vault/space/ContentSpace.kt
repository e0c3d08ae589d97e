/*
 * Declares the main content space for Contentful Vault through an annotation on an empty class,
 * listing its twelve entity models, its database version and its seed file.
 */
package com.ralretia.app.content.vault.space

import com.ralretia.app.content.model.alert.model.AlertContentEntity
import com.ralretia.app.content.model.alert.model.AlertPriorityListContentEntity
import com.ralretia.app.content.model.convenience.block.hotelinfo.model.HotelInfoBlockContentEntity
import com.ralretia.app.content.model.convenience.destination.DestinationBasicContentEntity
import com.ralretia.app.content.model.convenience.destination.DestinationExperienceContentEntity
import com.ralretia.app.content.model.convenience.destination.DestinationUrlContentEntity
import com.ralretia.app.content.model.convenience.destination.ExperienceActivityContentEntity
import com.ralretia.app.content.model.convenience.scenario.model.DashboardItemContentEntity
import com.ralretia.app.content.model.hotel.hotel.model.HotelContentEntity
import com.ralretia.app.content.model.inbox.model.InboxContentEntity
import com.ralretia.app.content.model.interact.badge.model.PassportBadgeContentEntity
import com.ralretia.app.content.model.promobanner.model.PromoBannerContentEntity
import com.contentful.vault.Space

/**
 * ContentSpace$$SpaceHelper repeats each argument here: the space id, version 161, the seed path
 * and the model list in the same order. A change made on only one side leaves the two out of step.
 */
@Space(
    value = "CONTENTFUL_SPACE_ID",
    models = [ExperienceActivityContentEntity::class,
        HotelContentEntity::class,
        DashboardItemContentEntity::class,
        DestinationBasicContentEntity::class,
        DestinationUrlContentEntity::class,
        DestinationExperienceContentEntity::class,
        HotelInfoBlockContentEntity::class,
        AlertContentEntity::class,
        AlertPriorityListContentEntity::class,
        PassportBadgeContentEntity::class,
        InboxContentEntity::class,
        PromoBannerContentEntity::class
    ],
    dbVersion = 161,
    copyPath = "initial_seed.db",
    locales = [])
/**
 * Carries no members; it exists only to hold the annotation.
 */
class ContentSpace
