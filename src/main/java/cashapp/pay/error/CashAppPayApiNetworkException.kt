/*
 * Wraps an API error's category, code, optional detail and field value in an exception tagged
 * ErrorType.API, printed in full by toString.
 */
package cashapp.pay.error

data class CashAppPayApiNetworkException(
    val category: String,
    val code: String,
    val detail: String?,
    val field_value: String?,
) : CashAppPayException(ErrorType.API) {
  override fun toString(): String {
    return "CashAppPayApiNetworkException(category=$category, code=$code, detail=$detail, field_value=$field_value)"
  }
}
