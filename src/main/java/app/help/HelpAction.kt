/*
 * User actions for the help screen: going back, opening chat, or toggling one topic.
 */
package app.help

sealed class HelpAction {
    data object Back : HelpAction()
    data object Chat : HelpAction()
    data class ToggleTopic(val topic: HelpTopic) : HelpAction()
}
