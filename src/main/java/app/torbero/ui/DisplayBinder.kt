/*
 * Single-method contract for binding a categories header display to a view.
 */
package app.torbero.ui

import bu.TorbeRoOrderMenuCategoriesHeaderDisplay

interface DisplayBinder {
  fun bind(display: TorbeRoOrderMenuCategoriesHeaderDisplay)
}
