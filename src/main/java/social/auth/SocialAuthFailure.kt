/*
 * Signals a social sign-in failure that carries no message, cause or data.
 */
package social.auth

class SocialAuthFailure : Exception()
