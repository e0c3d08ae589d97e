/*
 * Submitted star rating and optional feedback, carrying the form's identifying keys and stay
 * metadata.
 */
package oblanor.feedback

data class OblanorElteRexFormResult(
    val stars: Int,
    val feedback: String?,
    val token: String,
    val starRangeKey: String,
    val optionalQuestionKey: String,
    val surveyId: Int,
    val metaData: OblanorMetaData
)
