package faq.model

/**
 * Title and greeting text at the top of the FAQ screen.
 */
data class FaqHeaderModel(
    val title: String,
    val description: String
)
