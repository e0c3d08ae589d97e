package accessibility

/**
 * Both fields may be null. Equality compares label and action.
 */
data class AccessibilityData(val label: String?, val action: String?) {
    /** The label, as the views that describe themselves read it. */
    val description: String?
        get() = label

    /** The action, as the views that name their click read it. */
    val hint: String?
        get() = action
}
