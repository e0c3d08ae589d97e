package app.locale3

import java.util.Locale

// basically encapsulates the java representation for locale
class JavaPlatformLocale(val javaLocale: Locale): PlatformLocale {
  // automagically derive language tag for java locale
  override val languageTag: String get() = javaLocale.toLanguageTag()
}
