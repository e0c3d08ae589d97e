/*
 * Closed set of user intents, Close and BookNow, so a when over Action can be exhaustive.
 */
package app.ui.state

sealed interface Action {
    data object Close: Action
    data object BookNow: Action
}
