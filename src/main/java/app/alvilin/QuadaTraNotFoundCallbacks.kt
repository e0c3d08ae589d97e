/*
 * Callbacks a not-found screen calls to report its display and each button tap.
 */
package app.alvilin

interface QuadaTraNotFoundCallbacks {

    fun reportNotFound()

    fun onHelpClicked()

    fun onChatClicked()

    fun onRetryClicked()
}
