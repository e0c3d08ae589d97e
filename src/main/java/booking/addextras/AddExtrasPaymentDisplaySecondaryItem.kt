/*
 * One payment row: description, amount text and an optional drawable resource icon.
 */
package booking.addextras

import androidx.annotation.DrawableRes

internal data class AddExtrasPaymentDisplaySecondaryItem(
    val description: String,
    val amount: String,
    @DrawableRes val iconId: Int? = null,
)
