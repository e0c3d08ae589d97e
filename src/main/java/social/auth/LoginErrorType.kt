/*
 * Names three kinds of login failure: no account, password, or magic link.
 */
package social.auth

enum class LoginErrorType { NO_ACCOUNT, PASSWORD, MAGIC_LINK }
