package app.locale

/**
 * The locale is mutable, so every user of this instance sees later assignments.
 */
class LocaleHolder {

  var locale: String = "en" // Default locale is English.

}
