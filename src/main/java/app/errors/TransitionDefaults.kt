package app.errors

/**
 * Default transition of the navigation destinations' options, used for the exit and pop-exit
 * animations. -1 is NavOptions' value for "no animation".
 */
object TransitionDefaults {
    const val transition: Int = -1
    const val defaultAnim: Int = transition
}
