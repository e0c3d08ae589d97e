/*
 * Maps each SocialPlatform to a provider name string. The when is exhaustive, so adding a platform
 * requires a new branch here.
 */
package auth.errors

import factory.KeyTable
import social.auth.SocialPlatform

class PlatformProviderNames(private val dataConfig: KeyTable) {
    fun getProviderName(platform: SocialPlatform): String = when (platform) {
        // This platform and MAGIC_LINK share the dataConfig.footerKey value, which is read on each
        // call.
        SocialPlatform.RALRETIA -> dataConfig.footerKey.toString()
        SocialPlatform.FACEBOOK -> "facebook"
        SocialPlatform.GOOGLE -> "google-oauth2"
        SocialPlatform.LINKEDIN -> "linkedin"
        SocialPlatform.APPLE -> "apple"
        SocialPlatform.MAGIC_LINK -> dataConfig.footerKey.toString()
        SocialPlatform.OKTA -> "okta"
    }
}
