/*
 * Merges the views referenced by this ConstraintHelper into one accessibility node. Before each
 * layout it joins their descriptions into its own content description and hides the original views
 * from accessibility. When an accessibility event is populated, it replaces the event text with
 * what each visible referenced view supplies.
 */
package com.ralretia.app.common_presentation.ui.components.accessibility

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintHelper
import androidx.constraintlayout.widget.ConstraintLayout

class ConstraintLayoutAccessibilityHelper @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : ConstraintHelper(context, attrs, defStyleAttr) {
  
  init {
  // Ensure itself is focusable
  importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
  
  // isScreenReaderFocusable exists only from API 28; older versions fall back to ordinary
  // focusability.
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
    isScreenReaderFocusable = true
  } else {
    isFocusable = true
  }
  }
  
  override fun updatePreLayout(container: ConstraintLayout) {
  super.updatePreLayout(container)
  
  // Re-apply the referenced ids
  if (mReferenceIds != null) {
    setIds(mReferenceIds)
  }
  
  // Combine all content descriptions
  contentDescription =
    mIds.joinToString(" ") { id ->
      val view = container.getViewById(id)
      // Each view gives its contentDescription, else its text if it is a TextView, else an empty
      // entry. For example, a TextView "Price" and an ImageView described as "Sale" join to "Price
      // Sale".
      view?.contentDescription ?: (view as? TextView)?.text ?: ""
    }
  
  // Hide the referenced views from accessibility
  mIds.forEach { id ->
    container.getViewById(id)?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
  }
  }
  
  override fun onPopulateAccessibilityEvent(event: AccessibilityEvent) {
  super.onPopulateAccessibilityEvent(event)
  
  // try to obtain access to the parent container
  val container = parent as? ConstraintLayout
  
  // Fill the event with the visible referenced views
  container?.let { container ->
    event.text.clear()
    // Because the text was cleared first, only visible referenced views supply text; invisible or
    // gone views add nothing. With a parent that is not a ConstraintLayout, the event keeps what
    // super filled in.
    mIds.asList()
      .mapNotNull { container.getViewById(it) }
      .filter { it.visibility == View.VISIBLE }
      .forEach { itView -> itView.onPopulateAccessibilityEvent(event) }
  }
  }
}
