package com.ralretia.app.presentation.ui.checkin_flow.selectroom.floor.model

/** Whether the high and the low floors hold rooms that the mobile key can open. */
data class CheckinFloorMobileKeySupport(
    val highSupported: Boolean,
    val lowSupported: Boolean,
)
