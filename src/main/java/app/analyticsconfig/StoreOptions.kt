package app.analyticsconfig

/**
 * Settings of an analytic entry store: [limit] is the most entries that one batch read returns.
 */
data class StoreOptions(val limit: Int)
