/*
 * Shared do-nothing function object, the default focus-lost callback for CMTextField.
 */
package app.compose.text

internal object NoOpAction : Function0<Unit> {
  override fun invoke() {}
}
