/*
 * Lists the two serving orders, each carrying three fixed strings: servingType, lsKey and
 * orderServingType.
 */
package dining.torbero

enum class ServingType(val servingType: String, val lsKey: String, val orderServingType: String) {
    BEVERAGES_FIRST(
        servingType = "Beverages First",
        lsKey = "drinksFirst",
        orderServingType = "BeveragesFirst"
    ),
    BEVERAGES_WITH_FOOD(
        servingType = "Beverages Together With Food",
        lsKey = "drinksTogetherWithFood",
        orderServingType = "BeveragesTogetherWithFood"
    )
}
