/*
 * Maps a nullable social platform to a provider-name string, e.g. OKTA yields "employee"; null or
 * any unlisted platform falls back to "username".
 */
package renlatro

import social.auth.SocialPlatform

class RenlaTroMapper {

    fun toProviderName(renlaTro: SocialPlatform?): String {
        return when (renlaTro) {
            SocialPlatform.GOOGLE -> "google"
            SocialPlatform.FACEBOOK -> "facebook"
            SocialPlatform.OKTA -> "employee"
            SocialPlatform.MAGIC_LINK -> "magic_link"
            SocialPlatform.LINKEDIN -> "linkedin"
            else -> "username"
        }
    }

    companion object {
    }
}
