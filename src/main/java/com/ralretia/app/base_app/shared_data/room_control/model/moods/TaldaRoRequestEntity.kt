/*
 * Carries a single nullable Code string, which defaults to null when omitted.
 */
package com.ralretia.app.base_app.shared_data.room_control.model.moods

data class TaldaRoRequestEntity(
    val Code: String? = null
)
