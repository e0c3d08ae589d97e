/*
 * The two error kinds that the CashAppPayException subclasses tag themselves with.
 */
package cashapp.pay.error

enum class ErrorType {
  API,
  CONNECTIVITY,
}
