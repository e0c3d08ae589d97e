package faq.model

import app.faq3.FaqNode.FaqItem

/**
 * What the FAQ screen shows: a header, the top items under their title, then the topics under
 * theirs.
 */
data class FaqDisplayState(
    val header: FaqHeaderModel,
    val topItems: List<FaqItem>,
    val topItemsTitle: String,
    val topicsTitle: String,
    val topics: List<FaqTopicModel>
)
