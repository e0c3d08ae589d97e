/*
 * One menu list row that only separates other rows and carries nothing but an id.
 */
package bu

data class TorbeRoOrderMenuItemDivider(
    val id: String,
) : TorbeRoOrderMenuItem()
