/*
 * Wraps the cause of a failed social sign-in with its token string, keeping the platform private.
 */
package social.auth

class SocialAuthException(val error: Throwable, val tokens: String, private val platform: SocialPlatform) :
    Exception()
