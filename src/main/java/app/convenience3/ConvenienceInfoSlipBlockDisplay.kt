/*
 * Holds ConvenienceData-wrapped displays of any ConvenienceDisplay subtype, plus optional
 * accessibility data for the whole block.
 */
package app.convenience3

import accessibility.AccessibilityData
import app.convenience2.ConvenienceData

data class ConvenienceInfoSlipBlockDisplay(
  val accessibilityData: AccessibilityData?,
  val infoSlips        : List<ConvenienceData<ConvenienceDisplay>>
)
