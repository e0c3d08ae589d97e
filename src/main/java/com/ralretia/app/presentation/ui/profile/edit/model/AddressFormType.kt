/*
 * Five address form kinds; @Keep stops shrinking tools renaming them.
 */
package com.ralretia.app.presentation.ui.profile.edit.model

import androidx.annotation.Keep

@Keep
enum class AddressFormType {
    HOME, WORK, RALBELOR_INVOICE, RALBELOR_ITALY_INVOICE, SUBSCRIPTION_INVOICE
}
