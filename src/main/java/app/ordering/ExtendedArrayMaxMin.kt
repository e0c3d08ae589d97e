/*
 * Adds nothing to ArrayMaxMin and stays open, so OrderingUtils can extend it.
 */
package app.ordering

open class ExtendedArrayMaxMin : ArrayMaxMin()
