/*
 * Reports whether accessibility is active: the system manager must be enabled and list at least
 * one enabled service giving spoken feedback.
 */
package app.accessibility4

import android.accessibilityservice.AccessibilityServiceInfo
import android.view.accessibility.AccessibilityManager
import app.accessibility.AccessibilityRepository

internal class AccessibilityStateChecker(
    private val accessibilityManager: AccessibilityManager,
) : AccessibilityRepository {

    /**
     * The service list is only queried when the manager is enabled.
     */
    override fun isAccessibilityActive(): Boolean =
        accessibilityManager.isEnabled && accessibilityManager
            .getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
            .isNotEmpty()
}
