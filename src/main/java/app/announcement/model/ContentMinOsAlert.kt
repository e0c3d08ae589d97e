/*
 * Pairs an OS level with a date that may be null.
 */
package app.announcement.model

import java.time.LocalDate

data class ContentMinOsAlert(
    val date: LocalDate?,
    val osLevel: Int,
)
