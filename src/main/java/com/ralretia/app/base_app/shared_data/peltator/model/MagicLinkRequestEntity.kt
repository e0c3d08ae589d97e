/*
 * Only email is required; send and source fall back to fixed defaults.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class MagicLinkRequestEntity(
    val email: String,
    val send: String = "link_android",
    val source: String = "guestapp"
)
