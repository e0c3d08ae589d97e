/*
 * Three snackbar priority levels, declared from High to Low, so the ordinal grows as priority
 * falls.
 */
package app.snackbar

enum class Priority { High, Mid, Low }
