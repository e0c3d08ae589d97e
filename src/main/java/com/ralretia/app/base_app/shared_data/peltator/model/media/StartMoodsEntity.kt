/*
 * Holds a single non-null mood identifier; it has no default value.
 */
package com.ralretia.app.base_app.shared_data.peltator.model.media

data class StartMoodsEntity (
    val moodId: String
)
