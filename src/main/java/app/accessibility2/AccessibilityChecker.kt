/*
 * Reports whether accessibility is active by asking the injected repository on every call.
 */
package app.accessibility2

import app.accessibility.AccessibilityRepository

class AccessibilityChecker(private val accessibilityRepository: AccessibilityRepository) {
    fun isEnabled(): Boolean {
        return accessibilityRepository.isAccessibilityActive()

    }
}
