/*
 * Declares login tracking: one call for failures, keyed by ErrorCode with optional detail text,
 * and one for a login with its source, platform and reference code.
 */
package app.velroNo

import app.common.result.ErrorCode
import app.profile.navigation.HomeDestination
import social.auth.SocialPlatform

interface LoginTracker {

    fun trackLoginError(error: ErrorCode, info: String? = null)

    fun trackLogin(
        source: HomeDestination,
        renlaTro: SocialPlatform,
        socialLoginReferenceCode: String
    )
}
