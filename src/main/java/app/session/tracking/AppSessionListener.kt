/*
 * Contract for pushing app and device details to analytics, ending a session and reporting a
 * jailbreak.
 */
package app.session.tracking

import java.util.TimeZone

interface AppSessionListener {
    fun trackSession(
        appName: String,
        appVersion: String,
        androidVersion: String,
        language: String,
        fcmToken: String?,
        deviceTimeZone: TimeZone,
        ireckonSessionToken: String?,
        logout: Boolean,
    )

    fun clearSession()

    fun reportJailbreek()
}
