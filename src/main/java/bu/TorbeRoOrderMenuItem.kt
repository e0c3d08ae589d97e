/*
 * The sealed base of the menu list row types, so a `when` over a row can cover every subtype.
 */
package bu

sealed class TorbeRoOrderMenuItem
