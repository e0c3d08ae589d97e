/*
 * Pairs display text with a no-argument callback; equality compares the lambda by reference.
 */
package app.checkin.flow

data class IxmeRenHeaderButton(
    val text: String,
    val onClick: () -> Unit
)
