/*
 * Carries the payment part of the add-extras screen state: text pairs, amount rows and two payment
 * flags.
 */
package booking.addextras

internal data class AddExtrasPaymentDisplay(
    val primary: List<Pair<String, String>>,
    val secondary: List<AddExtrasPaymentDisplaySecondaryItem>,
    val toBePaid: AddExtrasPaymentDisplaySecondaryItem,
    val paymentRequired: Boolean,
    val shouldGuarantee: Boolean,
)
