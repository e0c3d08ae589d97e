/*
 * Sends language data to the tracker: the current locale becomes a user property, while a
 * selection is logged as an event with the locale.
 */
package app.language3

import app.analytics.Tracker

class TrackingLanguageReporter(private val tracker: Tracker) : LanguageReporter  {

    override fun reportLanguage(locale: String) {
        tracker.setUserProperty("language", locale)
    }

    override fun reportLanguageSelected(locale: String) {
        tracker.trackEvent("language_set", mapOf("value" to locale))
    }

    companion object
}
