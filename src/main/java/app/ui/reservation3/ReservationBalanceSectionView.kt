/*
 * Builds a block from a header row and a list of balance items. setDisplays fills the header, then
 * turns each item into a row view and appends it to the container. Tapping the header flips its
 * arrow and switches the container between VISIBLE and GONE, and the LayoutTransition set in init
 * animates those changes.
 */
package app.ui.reservation3

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.BindableProperty
import viewstyling.ViewBinder as ViewStyler
import app.checkout.display.BalanceListItem
import app.ui.binding.ReservationBalanceBinding
import app.view.extensions.setBottomMargin

/**
 * A collapsible balance block. The header toggles a container of rows, and a nested Section builds
 * another ReservationBalanceSectionView, so the depth follows the data.
 */
class ReservationBalanceSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ReservationBalanceBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The listener is bound at construction, so the header can be tapped even before
        // setDisplays has supplied any data.
        bindClickListeners()

        // Without this transition, showing or hiding the container and adding rows would jump into
        // place instead of animating.
        layoutTransition = LayoutTransition()

        // Build the spacing style and apply it to this layout
        val styleApplier: ViewStyler = ViewStyler(this)
        val styleBuilder = BindableProperty<ViewGroup>()
        // Only a bottom margin of 24, so sections stacked one after another sit further apart than
        // the rows inside them, which have 8 margins.
        styleBuilder.setBottomMargin(24)
        styleApplier.applyStyle(styleBuilder.build())
    }

    private fun bindClickListeners() {
        binding.balanceHeader.setOnClickListener { toggleDropContainer(binding, it) }
    }

    private fun toggleDropContainer(binding: ReservationBalanceBinding, view: View) {
        binding.balanceHeader.toggleArrow()


        /**
         * toggle visibility
         */
        binding.balanceContainer.apply {

            // A collapsed container is GONE rather than INVISIBLE, so it takes up no space and the
            // section shrinks to just its header.
            visibility =
                if (visibility == View.VISIBLE) View.GONE
                else View.VISIBLE
        }
    }

    fun setDisplays(
        header: BalanceListItem,
        items: List<BalanceListItem>
    ) {
        (header as?  BalanceListItem.ItemRow)?.let{  binding.balanceHeader.setDisplay (it)}

        // The container is cleared before rebuilding, so a repeated setDisplays call replaces the
        // rows instead of adding duplicates.
        binding.balanceContainer.removeAllViews()
        if (items.isNotEmpty()) {
            binding.balanceContainer.let { linear ->
                items.forEach { item ->
                    val itemView = when (item) {
                        is BalanceListItem.ItemRow -> ReservationBalanceItemView(context).apply {
                            setDisplay(item)
                        }

                        is BalanceListItem.Section -> ReservationBalanceSectionView(context).apply {
                            // A nested section recurses with its own header and items, so each
                            // level adds its own 24 bottom margin.
                            setDisplays(
                                header = item.header,
                                items = item.items
                            )
                        }

                        is BalanceListItem.DateItem -> BalanceLineView(context).apply {
                            setDisplay(item)
                        }

                        is BalanceListItem.PendingItem -> BalanceHeaderView(context).apply {
                            setDisplay(item.item)
                        }

                        // Placeholder is matched by equality rather than by type, so it is a
                        // single object. The when needs no else because every case is covered.
                        BalanceListItem.Placeholder -> BalanceDividerView(context)
                    }
                    // Rows are appended in list order, so the order of the items in the data is
                    // the order in which they are shown.
                    linear.addView(itemView)
                }
            }
        } else {
            // An empty list hides the whole section, header included, and not just the container.
            visibility = View.GONE
        }
    }

}
