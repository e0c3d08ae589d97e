/*
 * Dashboard pages; @Keep keeps their names intact when the code is shrunk.
 */
package com.ralretia.app.presentation.ui.dashboard.model

import androidx.annotation.Keep

@Keep
enum class DashboardPageType {
    HOME,
    RESERVATIONS,
    BOOKING,
    DISCOVER,
    PROFILE;
}
