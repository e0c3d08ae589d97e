/*
 * Holds a block's alert displays, each wrapped in ConvenienceData, plus optional accessibility
 * data for the whole block.
 */
package app.convenience3

import accessibility.AccessibilityData
import app.convenience2.ConvenienceData

data class ConvenienceAlertBlockDisplay(
  val accessibilityData: AccessibilityData?,
  val items            : List<ConvenienceData<ConvenienceAlertDisplay>>
)
