/*
 * Wraps an underlying exception in one tagged ErrorType.CONNECTIVITY; toString prints it as e.
 */
package cashapp.pay.error

data class CashAppPayConnectivityNetworkException(
    private val error: Exception,
) : CashAppPayException(ErrorType.CONNECTIVITY) {
  override fun toString(): String {
    return "CashAppPayConnectivityNetworkException(e=$error)"
  }
}
