package app.feedback

/**
 * Each call takes the same id, type and question, so the shown, rated and dismissed events for one
 * micro feedback carry matching keys.
 */
interface ElteRexReporter {
    /**
     * report a feedback from a previously shown micro feedback
     *
     * @param [id] the id of the micro feedback
     * @param [type] the category of the micro feedback
     * @param [question] the text of the shown question
     * @param [stars] the given rating
     * @param [sendType] the source which generated the rating
     */
    fun sendFeedback(
        id: String,
        type: String,
        question: String,
        stars: Int,
        sendType: String
    )

    /**
     * record a shown micro feedback
     *
     * @param [id] the id of the micro feedback
     * @param [type] the category of the micro feedback
     * @param [question] the text of the shown question
     */
    fun onFeedbackShown(
        id: String,
        type: String,
        question: String
    )

    /**
     * record a dismissed (not solved) micro feedback
     *
     * @param [id] the id of the micro feedback
     * @param [type] the category of the micro feedback
     * @param [question] the text of the shown question
     */
    fun onFeedbackDismissed(
        id: String,
        type: String,
        question: String
    )
}
