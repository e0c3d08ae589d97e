/*
 * One formatted row of the confirmation list, whose subtitle may be absent.
 */
package torbero.confirm.display

data class TorbeRoConfirmOrderLineDisplay(
    val title: String,
    val subtitle: String?,
    val price: String
)
