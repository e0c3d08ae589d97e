/*
 * Bundles a hotel code, featured FAQ items and FAQ topics together.
 */
package app.faq3

import app.faq3.FaqNode.FaqItem
import app.faq3.FaqNode.FaqTopic

data class FaqMain(
    val hotelCode: String,
    val topThree: List<FaqItem>,
    val topics: List<FaqTopic>
)
