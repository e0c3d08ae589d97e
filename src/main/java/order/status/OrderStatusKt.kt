/*
 * Sorts order statuses: failed, collected and cancelled count as terminal.
 */
package order.status

fun OrderStatus.isTerminal(): Boolean {
    return when (this) {
        OrderStatus.FAILED,
        OrderStatus.COLLECTED,
        OrderStatus.CANCELLED -> true
        else -> false
    }
}

fun OrderStatus.isCancelledOrFailed(): Boolean {
    // Collected is terminal but falls to the else branch here, so it returns false.
    return when (this) {
        OrderStatus.FAILED,
        OrderStatus.CANCELLED -> true
        else -> false
    }
}
