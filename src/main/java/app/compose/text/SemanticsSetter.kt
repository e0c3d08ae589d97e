/*
 * Writes a text field's accessibility semantics: a content description and, when an action label
 * is present, a click-action label.
 */
package app.compose.text

import accessibility.AccessibilityData
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick

internal class SemanticsSetter(
  private val accessibilityData: AccessibilityData?,
  private val placeholder: String?
) : (SemanticsPropertyReceiver) -> Unit {

  override fun invoke(properties: SemanticsPropertyReceiver) {
    // The accessibility label takes precedence, then the placeholder.
    val description = accessibilityData?.label ?: placeholder ?: ""
    properties.contentDescription = description

    if (accessibilityData != null && accessibilityData.action != null) {
      // A null action attaches only the spoken action label, not a click handler.
      properties.onClick(label = accessibilityData.action, action = null)
    }
  }
}
