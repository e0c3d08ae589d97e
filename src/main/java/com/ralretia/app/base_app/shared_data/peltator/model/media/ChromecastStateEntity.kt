/*
 * Carries an id, display name, status text, idle-screen flag and start time, each of which may be
 * null.
 */
package com.ralretia.app.base_app.shared_data.peltator.model.media

data class ChromecastStateEntity(
    val id: String?,
    val displayName: String?,
    val statusText: String?,
    val idleScreen: Boolean?,
    val startedAt: String?
)
