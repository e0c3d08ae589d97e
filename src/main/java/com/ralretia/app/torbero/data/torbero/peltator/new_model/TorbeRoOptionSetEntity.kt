/*
 * Groups item entities under a free-form type string that nothing here validates.
 */
package com.ralretia.app.torbero.data.torbero.peltator.new_model

data class TorbeRoOptionSetEntity(
    val items: List<TorbeRoItemEntity>,
    val type: String
)
