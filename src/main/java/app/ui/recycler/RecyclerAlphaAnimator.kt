/*
 * Fades chosen labels inside the first item of an Epoxy RecyclerView by setting their alpha from
 * one progress value. Which labels change depends on which reservation view is bound at adapter
 * position 0.
 */
package app.ui.recycler

import android.view.View
import app.reservations.ui.ReservationBookingActionsView
import app.reservations.ui.ReservationHeaderView
import app.reservations.ui.ReservationSecondaryActionsView
import com.airbnb.epoxy.EpoxyRecyclerView

class RecyclerAlphaAnimator(private val recyclerView: EpoxyRecyclerView) {

    /**
     * The progress is copied straight into alpha without clamping, so 0 hides the labels and 1
     * shows them fully.
     */
    fun applyAlpha(progress: Float) {
        val firstItemPosition = 0

        // This is null when position 0 has no view holder, for example when that item is not laid
        // out, and then nothing changes.
        val viewHolder = recyclerView.findViewHolderForAdapterPosition(firstItemPosition)
        if (viewHolder != null) {
            // Item views of any other type are left as they are.
            when (val view: View = viewHolder.itemView) {
                is ReservationBookingActionsView -> {
                    view.viewBinding.footerText.alpha = progress
                    view.viewBinding.bodyText.alpha = progress

                }
                is ReservationSecondaryActionsView -> {
                    view.viewBinding.labelThree.alpha = progress
                    view.viewBinding.labelTwo.alpha = progress
                }
                is ReservationHeaderView -> {
                    // For progress 0.5, valueView4 gets 0.5 while the title gets 0.8.
                    view.viewBinding.valueView4.alpha = progress
                    // The header message is kept slightly more visible than the rest
                    view.viewBinding.titleView.alpha = progress + 0.3f
                }

            }

        }
    }

    companion object
}
