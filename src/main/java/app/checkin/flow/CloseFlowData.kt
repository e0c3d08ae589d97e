/*
 * Immutable value pairing two boolean flags, compared and copied by value.
 */
package app.checkin.flow

data class CloseFlowData(
    val refreshDashboard: Boolean,
    val toTabsPages: Boolean
)
