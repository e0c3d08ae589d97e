/*
 * Distinguishes an update flow from a purchase flow.
 */
package subscription.flow

enum class FlowType {
    UPDATE,
    PURCHASE,
}
