package booking.addextras

/** The whole UI-state of the addextra screen. */
internal data class AddExtrasDisplay(
    val extras: List<AddExtrasExtraDisplay>,
    val payment: AddExtrasPaymentDisplay,
    val buttonEnabled: Boolean,
)
