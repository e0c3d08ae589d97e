package app.art.transition

/**
 * Shared-element transition names between the art overview and the art details: both screens name
 * an artwork's image and title from its id, so the transition finds the matching views.
 */
object TransitionNames {
    fun imageName(id: String) = "art_image_$id"

    fun titleName(id: String) = "art_title_$id"
}
