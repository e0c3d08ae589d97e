package order.status

/**
 * Order status with its string value and its rank in the order's progress.
 */
enum class OrderStatus(val stringValue: String,
                       val order: Int
) {
    NEW("new", 0),
    IN_PROGRESS("inProgress", 1),
    DRINKS_READY("drinksReady", 2),
    READY("ready", 3),
    CANCELLED("cancelled", 4),

    /**
     * Ranks repeat: DELAYED shares 1 with IN_PROGRESS; COLLECTED and FAILED share 4 with
     * CANCELLED.
     */
    DELAYED("delayed", 1),

    COLLECTED("collected", 4),

    FAILED("failed", 4)
}
