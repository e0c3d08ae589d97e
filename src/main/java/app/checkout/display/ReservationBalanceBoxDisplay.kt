/*
 * Titled breakdown rows, held by the loaded balance box state.
 */
package app.checkout.display

data class ReservationBalanceBoxDisplay(
  val title: String,
  val items: List<BalanceListItem>,
)
