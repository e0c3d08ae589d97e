/*
 * Rows of a balance breakdown: priced rows, sections nesting more items under a header row, date
 * labels, pending wrappers and a placeholder.
 */
package app.checkout.display

sealed class BalanceListItem {

  data class ItemRow(
    val price: Price,
    val description: String,
    val style: PriceStyle? = null,
  ) : BalanceListItem()

  /**
   * Keeps display text apart from the text read aloud by accessibility services.
   */
  data class Price(
    val value: String,
    val accessibleValue: String,
  )

  data class Section(
    val header: ItemRow,
    val accessibilityAction: String,
    val items: List<BalanceListItem>,
  ) : BalanceListItem()

  object Placeholder : BalanceListItem()

  data class DateItem(
    val date: String,
  ) : BalanceListItem()

  data class PendingItem(
    val item: ItemRow,
  ) : BalanceListItem()

  enum class PriceStyle {
    BOLD,
    STRIKETHROUGH,
  }
}
