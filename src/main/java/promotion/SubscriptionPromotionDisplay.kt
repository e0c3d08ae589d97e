/*
 * Holds a subscription promotion's title, description, click action, image background color and
 * Int image. All five fields are private. Equals, hashCode and toString are written out by hand
 * over all five fields, which gives data-class-like value semantics.
 */
package promotion

import app.subscription.details.SubscriptionDetailsAction
import androidx.compose.ui.graphics.Color

class SubscriptionPromotionDisplay(
    private val title: String,
    private val description: String,
    private val clickEvent: SubscriptionDetailsAction,
    private val imageBackgroundColor: Color,
    private val image: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscriptionPromotionDisplay) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (clickEvent != other.clickEvent) return false
        if (imageBackgroundColor != other.imageBackgroundColor) return false
        if (image != other.image) return false

        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash, so equal objects hash equally and
     * the field order changes the result.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + clickEvent.hashCode()
        result = 31 * result + imageBackgroundColor.hashCode()
        result = 31 * result + image.hashCode()
        return result
    }

    override fun toString(): String {
        return "SubscriptionPromotionDisplay(title=$title, description=$description, clickEvent=${clickEvent}, imageBackgroundColor=$imageBackgroundColor, image=$image)"
    }
}
