/*
 * Compose semantics helpers and readers of system accessibility state. The click helpers put the
 * label into contentDescription and the action as the click label with the given handler, then run
 * caller properties last so those can override both. withClickSemantics replaces the semantics of
 * the whole subtree, while mergeSemanticsWithClick adds to this node and can merge its children
 * into it. The animation check reads three global scales, and a screen reader counts as active
 * only when a spoken-feedback service is enabled.
 */
package accessibility2

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.ContentResolver
import android.provider.Settings
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import accessibility.AccessibilityData
import app.logger.Logger

/**
 * Reading this local without a provider throws, so an AccessibilityManager must be provided above
 * every place that reads it.
 */
val LocalAccessibilityManager = staticCompositionLocalOf<AccessibilityManager> {
    error("CompositionLocal LocalAccessibilityManager not present")
}

// A scale that cannot be read counts as disabled.
fun ContentResolver.areAnimationsDisabled(): Boolean {
    val animatorDisabled = runCatching {
        Settings.Global.getFloat(this, Settings.Global.ANIMATOR_DURATION_SCALE) == 0.0f
    }.onFailure { Logger.appLogger.logError(it) }
        .getOrDefault(true)

    val transitionDisabled = runCatching {
        Settings.Global.getFloat(this, Settings.Global.TRANSITION_ANIMATION_SCALE) == 0.0f
    }.onFailure { Logger.appLogger.logError(it) }
        .getOrDefault(true)

    val windowDisabled = runCatching {
        Settings.Global.getFloat(this, Settings.Global.WINDOW_ANIMATION_SCALE) == 0.0f
    }.onFailure { Logger.appLogger.logError(it) }
        .getOrDefault(true)

    // True only when all three scales are exactly zero; for example animator 0, transition 0 and
    // window 1 gives false.
    return animatorDisabled && transitionDisabled && windowDisabled
}

fun Modifier.withClickSemantics(
    accessibilityData: AccessibilityData?,
    onClick: () -> Boolean = { false },
    properties: SemanticsPropertyReceiver.() -> Unit = {},
): Modifier {
    // clearAndSetSemantics drops the children's semantics, so the label and action set here are
    // all that accessibility services see for this subtree.
    return clearAndSetSemantics {
        accessibilityData?.label?.let { contentDescription = it }
        // The action string becomes the click label, and the handler's Boolean result reports
        // whether the click was handled, which is false by default.
        accessibilityData?.action?.let { this.onClick(it, action = onClick) }
        properties()
    }
}

fun Modifier.clearSemantics(): Modifier {
    return clearAndSetSemantics {}
}

/**
 * Accessibility must be enabled and at least one enabled service must give spoken feedback.
 */
fun AccessibilityManager.isScreenReaderActive(): Boolean =
    isEnabled && getEnabledAccessibilityServiceList(
        AccessibilityServiceInfo.FEEDBACK_SPOKEN
    ).isNotEmpty()

fun Modifier.mergeSemanticsWithClick(
    accessibilityData: AccessibilityData?,
    mergeDescendants: Boolean = false,
    traversalIndex: Float? = null,
    onClick: () -> Boolean = { false },
    properties: SemanticsPropertyReceiver.() -> Unit = {},
): Modifier {
    // The children keep their own semantics here, and when mergeDescendants is true they are
    // merged into this node.
    return semantics(mergeDescendants) {
        // When traversalIndex is null it is not set, so the default traversal order stays.
        traversalIndex?.let { this.traversalIndex = it }
        accessibilityData?.label?.let { contentDescription = it }
        accessibilityData?.action?.let { this.onClick(it, action = onClick) }
        properties()
    }
}

fun Modifier.mergeDescendants(mergeDescendants: Boolean): Modifier {
    return semantics(mergeDescendants) { }
}
