/*
 * Holds an optional label and an optional action, either of which may be null.
 */
package accessibility

data class AccessibilityData(val label: String?, val action: String?)
