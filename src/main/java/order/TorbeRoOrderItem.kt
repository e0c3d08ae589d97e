/*
 * One order line: display name, quantity, unit and total price as preformatted strings, optional
 * internal name and supplement, and its ItemType.
 */
package order

public data class TorbeRoOrderItem(
    val internalName: String?,
    val name: String,
    val quantity: Int,
    val price: String,
    val totalPrice: String,
    val supplement: String?,
    val type: ItemType,
) {
    override fun toString(): String {
        return "TorbeRoOrderItem(internalName=$internalName, name=$name, quantity=$quantity, price=$price, totalPrice=$totalPrice, supplement=$supplement, type=$type)"
    }
}
