/*
 * Groups item entities under one id and name, with ordered string grouping levels.
 */
package com.ralretia.app.torbero.data.torbero.peltator.new_model

data class TorbeRoCategoryEntity(
    val id: String,
    val groupingLevels: List<String>,
    val items: List<TorbeRoItemEntity>,
    val name: String
)
