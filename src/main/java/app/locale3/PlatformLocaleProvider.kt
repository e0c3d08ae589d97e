package app.locale3

/**
 * one shared instance lives in platformLocaleProvider, made by createPlatformLocaleProvider.
 */
interface PlatformLocaleProvider {
  // provides the current list of platform locales
  val platformLocales: PlatformLocaleList
  // automatically creates PlatformLocale from string representation
  // which is the tag identifier (xx-Vx)
  // according to IETF BCP 47 standard
  // for example xx-CH for switzerland
  fun forLanguageTag(languageTag: String): PlatformLocale
}
