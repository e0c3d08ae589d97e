/*
 * Pairs a header with text for the optional bottom display held by the Data state.
 */
package generic.selection

data class ValbeNexBottomDisplay(val header: String, val text: String)
