package app.accessibility

/** Tells whether the user runs an accessibility service that reads the screen aloud. */
interface AccessibilityRepository {
    fun isAccessibilityActive(): Boolean
}
