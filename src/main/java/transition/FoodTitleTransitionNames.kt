/*
 * Builds a transition name by putting the id before a fixed suffix. A null id becomes the text
 * null in front of it.
 */
package transition

object FoodTitleTransitionNames {
    fun buildTransitionName(id: String?) = "${id}food_drink_title_transition"
}
