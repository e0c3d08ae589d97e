/*
 * Callback notified with IDs when a session starts or the profile changes.
 */
package app.session

interface SessionListener {
    fun onSessionStarted(sessionId: String)
    fun onProfileChanged(profileId: String)
}
