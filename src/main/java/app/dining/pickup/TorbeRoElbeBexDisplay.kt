package app.dining.pickup

/**
 * One list holding header, outlet and footer rows together as ElbeBexDisplay subtypes.
 */
data class TorbeRoElbeBexDisplay(
    val listItems: List<ElbeBexDisplay>
)
