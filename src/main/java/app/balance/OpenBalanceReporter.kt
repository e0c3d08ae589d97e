package app.balance

/**
 * Implementations decide how these four flags are recorded. OpenBalanceTracker sends them as one
 * analytics event.
 */
interface OpenBalanceReporter {

    /**
     * Report Open Balance.
     *
     * @param containsOpenBalance there is an open balance
     * @param isguaranteed the reservation is guaranteed
     * @param hasNextStep the open balance is combined with a next step.
     * @param checkinIsOpen checkin is open.
     */
    fun report(
        containsOpenBalance: Boolean,
        isguaranteed: Boolean,
        hasNextStep: Boolean,
        checkinIsOpen: Boolean
    )
}
