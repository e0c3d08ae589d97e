/*
 * Supplies platform locales from Android's default LocaleList, caching the wrapped list until that
 * default instance changes, and builds single locales from language tags.
 */
package app.locale3

import android.os.LocaleList
import app.sync.createSynchronizedObject
import java.util.Locale

internal class AndroidPlatformLocales : PlatformLocaleProvider {
  private var cachedLocaleList: LocaleList? = null

  // backing property
  private var cachedLocales: PlatformLocaleList? = null

  private val lock = createSynchronizedObject()

  // basically automagically caches the locale list
  // when required; rebuilt when the default list instance changes
  override val platformLocales: PlatformLocaleList
    get() {
      // Read outside the lock; the identity check below decides whether the cached wrapper is
      // stale.
      val localeList = LocaleList.getDefault() // Get locale list

      return synchronized(lock) {
        val cached = cachedLocales
        // Uses identity, not equality, so a new but equal LocaleList still triggers a rebuild; the
        // lock keeps both cached fields updated together.
        if (cached == null || localeList !== cachedLocaleList) {
          val tags =
            List(localeList.size()) { i -> PlatformLocaleTag(JavaPlatformLocale(localeList[i])) }
          val wrapped = PlatformLocaleList(tags)
          cachedLocaleList = localeList
          cachedLocales = wrapped
          wrapped
        } else {
          cached
        }
      }
    }

  override fun forLanguageTag(languageTag: String): PlatformLocale {
    val javaTag: Locale = Locale.forLanguageTag(languageTag)
    return JavaPlatformLocale(javaTag)
  }
}
