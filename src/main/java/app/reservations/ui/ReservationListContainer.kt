/*
 * Inflates its single-root layout and attaches it as a child while being built, holding no other
 * state or behavior.
 */
package app.reservations.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.SingleRootBinding

class ReservationListContainer @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) :
  FrameLayout(context, attrs, defStyleAttr) {
  init {
    SingleRootBinding.inflate(LayoutInflater.from(context), this, true)
  }
}
