/*
 * One landing input's title and action kind, with optional prefill and error text.
 */
package app.melnelio

data class TorbeRoLandingInputDisplay(val title: String, val actionType: TorbeRoActionType, val preFill: String? = null, val errorMessage: String? = null)
