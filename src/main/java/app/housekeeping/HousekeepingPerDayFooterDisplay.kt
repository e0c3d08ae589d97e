/*
 * Holds two Android Spanned texts, so styled spans stay attached to the strings.
 */
package app.housekeeping

import android.text.Spanned

data class HousekeepingPerDayFooterDisplay(
    val housekeepingDoNotDisturb: Spanned,
    val housekeepingQuestions: Spanned
)
