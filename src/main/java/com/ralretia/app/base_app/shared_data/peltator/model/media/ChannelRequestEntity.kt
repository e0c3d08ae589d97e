/*
 * Wraps one channel identifier string as an immutable value with field-based equality.
 */
package com.ralretia.app.base_app.shared_data.peltator.model.media

data class ChannelRequestEntity(val channelId: String)
