/*
 * Describes one outlet through its services, two highlight texts, a legal drinking age held as a
 * plain Int, its name, weekly opening times and the posOutletId string.
 */
package com.ralretia.app.torbero.data.torbero.peltator.new_model

data class TorbeRoOutletEntity(
    val availableServices: List<TorbeRoServiceEntity>,
    val highlightSubtitle: String,
    val highlightTitle: String,
    val legalDrinkingAge: Int,
    val name: String,
    val openingTimes: TorbeRoOpeningTimesEntity,
    val posOutletId: String
)
