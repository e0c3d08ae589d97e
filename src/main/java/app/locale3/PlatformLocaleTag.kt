package app.locale3

// platform impl for language tag
class PlatformLocaleTag(val platformLocale: PlatformLocale) {
  // automagically forward language tag
  // to platform impl where language is created
  constructor(languageTag: String) : this(platformLocaleProvider.forLanguageTag(languageTag))

  // automagically forward language code
  // from platform impl
  val languageTag: String
    get() = platformLocale.languageTag

  // check equality on languageTag
  // not on platform impl locale
  override fun equals(other: Any?): Boolean {
    other ?: return false
    if (other !is PlatformLocaleTag) return false
    if (this === other) return true
    // equal tags also hash alike since hashCode uses languageTag too.
    return this.languageTag == other.languageTag
  }

  // automagically derive hashcode based on language tag
  override fun hashCode(): Int = languageTag.hashCode()

  // textual representation is the language tag
  override fun toString(): String = languageTag

  /**
   * empty companion lets companion extension functions be declared in other files.
   */
  companion object
}
