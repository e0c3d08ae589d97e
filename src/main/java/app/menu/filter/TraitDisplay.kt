package app.menu.filter

data class TraitDisplay(
    val traitKey: String,
    val isChecked: Boolean,
    val traitName: String
) {
    /**
     * Output uses the label TorbeRoMenuFilterTraitDisplay, not this class's own name.
     */
    override fun toString(): String =
        "TorbeRoMenuFilterTraitDisplay(traitKey=$traitKey, isChecked=$isChecked, traitName=$traitName)"
}
