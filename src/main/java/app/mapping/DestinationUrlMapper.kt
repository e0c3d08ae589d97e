/*
 * Fills placeholders in a destination URL with the app version, OS release, device model, a
 * session token and the current profile's user ID. map sends the string through
 * replaceFieldIfExists once per placeholder, in a fixed order, with each call feeding the next.
 * The token provider and the profile lookup run only when their placeholder is present.
 */
package app.mapping

import profile2.GetProfile
import app.tresult.getOrNull
import api.error.TokenProvider

class DestinationUrlMapper(
    private val ireckonSessionCodeGenerator: TokenProvider,
    private val getProfile: GetProfile,
) {
    private val osVersion: String
        get() = android.os.Build.VERSION.RELEASE.orEmpty()

    private val appVersion: String
        get() = "2.12.1"

    private val deviceModel: String
        get() = android.os.Build.MODEL.orEmpty()

    private suspend fun replaceFieldIfExists(
        value: String,
        field: String,
    ): String {
        // Returning early keeps the suspend token and profile lookups from running when the URL
        // does not contain this placeholder.
        if (!value.contains(field)) {
            return value
        }

        return when (field) {
            FIELD_APP_VERSION -> value.replace(field, appVersion)
            FIELD_OS_VERSION -> value.replace(field, osVersion)
            FIELD_DEVICE_MODEL -> value.replace(field, deviceModel)
            FIELD_SESSION_ID -> value.replace(field, ireckonSessionCodeGenerator.getToken())
            FIELD_PROFILE_ID -> {
                // A failed or missing profile gives an empty user ID, so the placeholder is
                // removed instead of being left in the URL.
                val profile = getProfile().getOrNull()
                val userId = profile?.userId.orEmpty()
                value.replace(field, userId)
            }

            else -> value
        }
    }

    suspend fun map(url: String): String {
        var result = replaceFieldIfExists(url, FIELD_APP_VERSION)
        result = replaceFieldIfExists(result, FIELD_OS_VERSION)
        result = replaceFieldIfExists(result, FIELD_DEVICE_MODEL)
        result = replaceFieldIfExists(result, FIELD_SESSION_ID)
        result = replaceFieldIfExists(result, FIELD_PROFILE_ID)
        return result
    }

    companion object {
        // Placeholders that may appear in a destination URL
        private const val FIELD_APP_VERSION = "[appVersion]"
        private const val FIELD_OS_VERSION = "[osVersion]"
        private const val FIELD_DEVICE_MODEL = "[deviceModel]"
        private const val FIELD_SESSION_ID = "[ireckonSessionID]"
        private const val FIELD_PROFILE_ID = "[ireckonProfileID]"
    }
}
