/*
 * Holds the labels and button text for the drinks step, plus an optional chosen serving type for
 * display.
 */
package app.torbero.drinks

import dining.torbero.ServingType

data class TorbeRoOrderStepsDrinksDisplay(
  val drinksFirst: String,
  val drinksWithFood: String,
  val primaryButtonText: String,
  val selectedServingType: ServingType?,
)
