/*
 * Carries two text values, expand and collapse, as one immutable value.
 */
package app.accessibility5

data class CmCollapsibleRowAccessibilityDisplay(
    val expand: String,
    val collapse: String
)
