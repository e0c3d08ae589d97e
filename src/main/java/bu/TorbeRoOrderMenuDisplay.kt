/*
 * The whole menu screen's data: its list rows, optional button text, and country regulations text.
 */
package bu

data class TorbeRoOrderMenuDisplay (
    val listItems: List<TorbeRoOrderMenuItem>,
    val buttonText: String?,
    val countryRegulations: String
)
