/*
 * Boxed view that shows a titled breakdown of balance items, with one child view built for each
 * item and added in order to an inner layout. Styling is set once at construction: spacing of 24
 * on both sides, a box background and a layout transition on this view. Each setDisplay call
 * clears the inner layout before it rebuilds it, so the view can be handed new loaded state again
 * and again without old rows piling up.
 */
package com.ralretia.app.presentation.ui.reservation.balance.legacy_view

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.checkout.display.BalanceBoxState
import app.checkout.display.BalanceListItem
import app.resources2.Drawables
import app.ui.binding.GuidelinesBinding
import app.ui.reservation3.BalanceHeaderView
import app.ui.reservation3.BalanceLineView
import app.ui.reservation3.BalanceDividerView
import app.ui.reservation3.ReservationBalanceItemView
import app.ui.reservation3.ReservationBalanceSectionView
import app.view.extensions.setEndMargin as setEndSpacing
import app.view.extensions.setStartMargin as setStartSpacing
import viewstyling.ViewBinder as BinderFactory
import app.ui.binding.BindableProperty as TextViewBinder

class ReservationBalanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: GuidelinesBinding =
        GuidelinesBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Spacing is collected first and applied to this view at the end
        val binder: BinderFactory = BinderFactory(this)
        val builder = TextViewBinder<ViewGroup>()
        builder.setStartSpacing(24)
        builder.setEndSpacing(24)
        background = ContextCompat.getDrawable(context, Drawables.boxBackground)
        // Each view gets its own new LayoutTransition instance, so its animations do not share
        // state with any other view.
        layoutTransition = LayoutTransition()
        binder.bind(builder.build())
    }

    fun setDisplay(display: BalanceBoxState.Loaded) {
        // Without this, a second call would append the new rows below the rows from the previous
        // state.
        binding.layout.removeAllViews()
        binding.textView.text = display.breakdownItems.title

        // Picks a view type for each item kind. A PendingItem hands only its wrapped item to a
        // header view, and a Section passes its header and nested items to a section view that
        // lays them out itself.
        fun parse(item: BalanceListItem): ConstraintLayout {
            return when(item) {
                is BalanceListItem.DateItem -> BalanceLineView(context).apply {
                    setDisplay(item)
                }
                // Placeholder is matched by equality rather than by type, and it becomes a divider
                // with nothing to fill.
                BalanceListItem.Placeholder -> BalanceDividerView(context)
                is BalanceListItem.PendingItem -> BalanceHeaderView(context).apply {
                    setDisplay(item.item)
                }
                is BalanceListItem.ItemRow -> ReservationBalanceItemView(context).apply {
                    setDisplay(item)
                }
                is BalanceListItem.Section -> ReservationBalanceSectionView(context).apply {
                    setDisplays(item.header, item.items)
                }
                BalanceListItem.Placeholder -> BalanceDividerView(context)
            }
        }

        // Rows are added in the order of the items list, so the on-screen order follows that list
        // exactly.
        display.breakdownItems.items.map {
            binding.layout.addView(parse(it))
        }
    }
}
