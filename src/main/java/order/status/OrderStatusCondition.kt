package order.status

/**
 * A boolean check that callers evaluate by invoking the object like a function.
 */
interface OrderStatusCondition {
    operator fun invoke(): Boolean
}
