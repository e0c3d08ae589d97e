/*
 * Groups an ordered list of MyCmButtonDisplay items under one title.
 */
package membership.menu

data class MyCmSectionDisplay(
    val title: String,
    val items: List<MyCmButtonDisplay>,
)
