/*
 * Outlet kinds with analytics labels; UNKNOWN and NO_OUTLETS both carry empty labels.
 */
package app.torbero.legacy2

enum class OutletType(
    val analyticsName: String
) {
    UNKNOWN("") ,
    CANTEENM("canteenM"),
    CLOUDM("cloudM"),
    NO_OUTLETS("");
}
