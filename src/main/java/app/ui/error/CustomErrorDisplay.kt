/*
 * Bundles title, message and button labels; secondaryButton and bodyTextColor have defaults.
 */
package app.ui.error

import app.resources2.Colors

data class CustomErrorDisplay(
  val title: String,
  val message: String,
  val primaryButton: String,
  val secondaryButton: String? = null,
  val bodyTextColor: Int = Colors.defaultBodyText
)
