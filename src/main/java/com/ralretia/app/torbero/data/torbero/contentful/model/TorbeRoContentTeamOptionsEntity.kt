/*
 * Holds two string lists, disabled order types and serving types; either may be empty.
 */
package com.ralretia.app.torbero.data.torbero.contentful.model

data class TorbeRoContentTeamOptionsEntity(
    val disabledOrderTypes: List<String>,
    val servingTypes: List<String>
)
