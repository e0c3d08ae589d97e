package app.menu.filter

data class HeaderDisplay(
    val filterHeader: String,
    val traitTitle: String,
    val allergyTitle: String,
    val traits: List<TraitDisplay>
) {
    /**
     * Output uses the label TorbeRoMenuFilterHeaderDisplay, not this class's own name.
     */
    override fun toString(): String =
        "TorbeRoMenuFilterHeaderDisplay(filterHeader=$filterHeader, traitTitle=$traitTitle, allergyTitle=$allergyTitle" +
            ", traits=$traits)"
}
