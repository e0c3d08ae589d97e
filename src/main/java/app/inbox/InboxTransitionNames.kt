package app.inbox

/**
 * Builds shared element transition names for inbox items from the item id.
 */
object InboxTransitionNames {
  /**
   * The ID is joined to the suffix with no separator. For example, ID "42" gives
   * "42inbox_item_image_transition".
   */
  fun imageTransitionName(id: String) = "$id$IMAGE_TRANSITION_SUFFIX"
  private const val IMAGE_TRANSITION_SUFFIX = "inbox_item_image_transition"

  /**
   * A different suffix keeps the title and image names distinct for the same ID.
   */
  fun titleTransitionName(id: String) = "$id$TITLE_TRANSITION_SUFFIX"
  private const val TITLE_TRANSITION_SUFFIX = "inbox_item_title_transition"
}
