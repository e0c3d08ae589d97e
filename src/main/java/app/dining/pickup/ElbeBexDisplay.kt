/*
 * Sealed root for the row types that share one display list.
 */
package app.dining.pickup

sealed class ElbeBexDisplay
