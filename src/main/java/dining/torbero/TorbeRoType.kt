/*
 * Classifies items as food, beverage or unknown, each with raw and analytics labels.
 */
package dining.torbero

enum class TorbeRoType(val type: String?, val analyticsType: String?) {
    FOOD("food", "food"),
    BEVERAGE("beverage", "drink"),
    UNKNOWN(null, null)
}
