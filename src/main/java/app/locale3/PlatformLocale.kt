package app.locale3

// interface in kotlin for java locale
interface PlatformLocale {
  // the actual language Tag used
  val languageTag: String
}
