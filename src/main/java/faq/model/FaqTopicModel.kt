package faq.model

import app.faq3.FaqNode.FaqTopic

/**
 * A FAQ topic and whether its items are shown.
 */
data class FaqTopicModel(
    val topic: FaqTopic,
    val isExpanded: Boolean
)
