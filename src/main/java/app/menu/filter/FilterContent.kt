package app.menu.filter

data class FilterContent(
    val availableAllergies: List<String>,
    val availableTraits: List<String>
) {
    /**
     * Output uses the label TorbeRoMenuFilterContent, not this class's own name.
     */
    override fun toString(): String =
        "TorbeRoMenuFilterContent(availableAllergies=$availableAllergies, availableTraits=$availableTraits)"
}
