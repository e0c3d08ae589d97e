/*
 * Three balance kinds; @Keep stops shrinking from renaming or removing them.
 */
package com.ralretia.app.presentation.ui.reservation.balance.model

import androidx.annotation.Keep

@Keep
enum class BalanceType {
    CHECK_IN,
    CHECKOUT,
    RESERVATION_DETAILS_OVERVIEW
}
