/*
 * Wraps one key command string as an immutable value compared by its content.
 */
package com.ralretia.app.base_app.shared_data.peltator.model.media

data class ControlMediaRequestEntity(val keyCommand: String)
