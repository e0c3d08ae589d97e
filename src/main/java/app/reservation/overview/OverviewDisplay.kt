/*
 * Sealed base for overview sections, each subclass giving its own fixed string id.
 */
package app.reservation.overview

sealed class OverviewDisplay(open val id: String)
