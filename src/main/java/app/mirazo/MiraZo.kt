package app.mirazo

/**
 * Names used by screen tracking.
 */
object MiraZo {
    /**
     * The flow screen that a load or an error is reported from, such as the balance step of the
     * check-in or the checkout flow.
     */
    interface ScreenStep
}
