/*
 * A ConvenienceBlock of optional link items, whose optional title and title background colour stay
 * private to the class.
 */
package app.convenience3

import app.convenience.model.ConvenienceItem
import palette.PaletteColor

data class ConvenienceLinkBlockDisplay(
  private val title               : String?,
  private val titleBackgroundColor: PaletteColor?,
  val links               : List<ConvenienceItem>?
) : ConvenienceBlock()
