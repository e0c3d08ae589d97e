/*
 * Declares the import-booking help events that VelvaRelAnalytics reports.
 */
package velvarel

interface VelvaRelTracker {
    fun trackHelpOpened()
    fun trackTopicExpanded(id: String)
    fun trackTopicCollapsed(id: String)
    fun trackChatStarted(expandedTopicIds: List<String>)
}
