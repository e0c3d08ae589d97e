/*
 * Holds a list of Style values, which is a fresh empty list when none is given.
 */
package ui.values

import style.Style

data class Styles(val list : List<Style> = mutableListOf())
