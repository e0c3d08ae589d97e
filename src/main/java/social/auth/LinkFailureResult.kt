package social.auth

/**
 * Account linking stopped because the profile lacks a given or family name; the login screen then
 * asks for them.
 */
class LinkFailureResult : Exception()
