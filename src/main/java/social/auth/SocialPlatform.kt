/*
 * Lists the seven sign-in platforms that auth errors and profiles can name.
 */
package social.auth

enum class SocialPlatform {
    FACEBOOK, GOOGLE, LINKEDIN, RALRETIA, MAGIC_LINK,
    APPLE,
    OKTA
}
