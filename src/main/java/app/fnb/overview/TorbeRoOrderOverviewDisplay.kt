/*
 * Carries what the order overview page shows; basket, comment, age disclaimer and button text may
 * be null.
 */
package app.fnb.overview

import bu.TorbeRoOrderOverviewHeaderDisplay
import app.basket.display.TorbeRoBasketDisplay

data class TorbeRoOrderOverviewDisplay(
    val pageHeader: TorbeRoOrderOverviewHeaderDisplay,
    val basket: TorbeRoBasketDisplay?,
    val commentsBoxTitle: String,
    val comment: String?,
    val ageDisclaimer: String?,
    val buttonText: String?,
    val menuButtonText: String
)
