package app.menu.filter

data class AllergyFilterItem(
    val isChecked: Boolean,
    val allergyName: String
) {
    /**
     * Output uses the label TorbeRoMenuFilterAllergyDisplay, not this class's own name.
     */
    override fun toString(): String =
        "TorbeRoMenuFilterAllergyDisplay(isChecked=$isChecked, allergyName=$allergyName)"
}
