/*
 * Pairs one ConvenienceAlert with separate, optional accessibility data for its content and for
 * its action.
 */
package app.convenience3

import accessibility.AccessibilityData
import app.convenience.model.ConvenienceAlert

data class ConvenienceAlertDisplay(
    val alert: ConvenienceAlert,
    val contentAccessibility: AccessibilityData?,
    val actionAccessibility: AccessibilityData?,
)
