/*
 * Declares how the app reports inbox item clicks and message views by tracking key.
 */
package inbox.analytics

interface InboxAnalytics {
    fun trackInboxItemClicked(trackingKey: String)
    fun trackInboxMessageViewed(trackingKey: String)
}
