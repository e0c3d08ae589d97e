package oblanor.feedback

/**
 * token, starRangeKey, optionalQuestionKey and surveyId have same-named counterparts in
 * OblanorElteRexFormResult.
 */
data class OblanorElteRexForm(
    val starQuestionLS: String,
    val starRangeMinLS: String,
    val starRangeMaxLS: String,
    val optionalQuestionLS: String,
    val submitButtonLS: String,
    val completedLS: String,
    val starRange: Int,
    val token: String,
    val starRangeKey: String,
    val optionalQuestionKey: String,
    val surveyId: Int
)
