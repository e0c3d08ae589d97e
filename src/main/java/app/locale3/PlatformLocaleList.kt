package app.locale3

/**
 * The platform's locales in preference order.
 */
class PlatformLocaleList(val localeList: List<PlatformLocaleTag>) : List<PlatformLocaleTag> by localeList {
  override fun equals(other: Any?): Boolean = other is PlatformLocaleList && localeList == other.localeList

  override fun hashCode(): Int = localeList.hashCode()

  override fun toString(): String = localeList.joinToString(",")
}
