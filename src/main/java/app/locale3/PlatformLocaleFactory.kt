/*
 * Returns a new Android-backed locale provider on each call.
 */
package app.locale3

fun createPlatformLocaleProvider(): PlatformLocaleProvider {
  return AndroidPlatformLocales()
}
