package flags

/**
 * Build-time switches that BaseApp reads. Nothing in the tree gives them a value, so both are off:
 * the app keeps its default path, with no New Relic agent and no forwarding of log lines to
 * Crashlytics.
 */
object FeatureFlags {
    const val ENABLE_NEW_RELIC = false
    const val REPORT_ERROR_LOGS = false
}
