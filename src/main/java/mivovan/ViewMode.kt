package mivovan

/**
 * The mode in which the pre-chat screen is shown.
 **/
enum class ViewMode(private val value: Int) {
    /**
     * Names must match the chat mode names, since DorveNoRoute maps them with valueOf.
     */
    ConversationStart(0),
    SessionStart(1),
    SubmissionReceipt(2),
}
