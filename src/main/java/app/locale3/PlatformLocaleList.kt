package app.locale3

/**
 * The platform's locales in preference order.
 */
class PlatformLocaleList(val localeList: List<PlatformLocaleTag>) : List<PlatformLocaleTag> by localeList
