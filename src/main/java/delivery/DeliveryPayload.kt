/*
 * Read-only shape of deliverable data: optional label, required content and type.
 */
package delivery

interface DeliveryPayload {
    val label: String?
    val content: String
    val type: String
}
