/*
 * Enumerates the check-in flow's steps: checking details, balance payment, house rules, passport
 * verification for each guest, invoice address, room selection, key creation, location settings
 * and a blocked-passport state.
 */
package com.ralretia.app.presentation.ui.checkin_flow.model

import androidx.annotation.Keep

@Keep
enum class IxmeRenStep {
    CHECK_DETAILS,
    OPEN_BALANCE_PAYMENT,
    OPEN_BALANCE_PAYMENT_SUCCESS,
    HOUSE_RULES,
    PASSPORT_VERIFICATION_GUEST_SELECTION,
    PASSPORT_VERIFICATION_PRIMARY_GUEST,
    PASSPORT_VERIFICATION_SECOND_GUEST,
    PASSPORT_VERIFICATION_CHILD,
    PASSPORT_VERIFICATION_SUCCESS,
    MANDATORY_INVOICE_ADDRESS,
    SELECT_ROOM,
    SELECT_ROOM_SUCCESS,
    CREATE_KEY,
    CREATE_SECOND_KEY,
    LOCATION_SETTINGS,
    BLOCKED_PASSPORT
}
