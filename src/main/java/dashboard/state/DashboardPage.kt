/*
 * Pairs a dashboard page type with its title as one value-compared record.
 */
package dashboard.state

import com.ralretia.app.presentation.ui.dashboard.model.DashboardPageType

data class DashboardPage(
    val type: DashboardPageType, val title: String
)
