/*
 * Groups an outlet's identifiers, image, name and highlight text with its weekly opening times and
 * team options.
 */
package com.ralretia.app.torbero.data.torbero.contentful.model

/**
 * Only countryRegulations, pickupService and tableService may be null; both service blocks reuse
 * the weekly times type.
 */
data class TorbeRoContentOutletEntity(
    val hotel: String,
    val posOutletId: String,
    val outletImage: String,
    val outletName: String,
    val countryRegulations: String?,
    val highlightTitle: String,
    val highlightSubtitle: String,
    val outletOpeningTimes: TorbeRoContentWeeklyOpeningTimesEntity,
    val pickupService: TorbeRoContentServiceEntity?,
    val tableService: TorbeRoContentServiceEntity?,
    val teamOptions: TorbeRoContentTeamOptionsEntity
)
