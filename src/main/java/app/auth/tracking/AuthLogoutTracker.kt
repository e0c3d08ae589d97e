/*
 * Declares the single call for recording a sign-out from its logout data.
 */
package app.auth.tracking

import social.auth.AuthLogoutData

interface AuthLogoutTracker {
    fun trackSignOut(authLogoutData: AuthLogoutData)
}
