package app.menu.filter

data class FilterDisplay(
    val headerDisplay: HeaderDisplay,
    val allergies: List<AllergyFilterItem>,
    val applyButton: String
) {
    /**
     * Output uses the label TorbeRoMenuFilterDisplay, not this class's own name.
     */
    override fun toString(): String =
        "TorbeRoMenuFilterDisplay(headerDisplay=$headerDisplay, allergies=$allergies, applyButton=$applyButton)"
}
