/*
 * Custom row that inflates a title, subtitle and image layout into itself. It fills the two texts
 * from a balance item row, and it flips the image between two rotations each time it is asked.
 */
package com.ralretia.app.presentation.ui.reservation.balance.legacy_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.TextImageItemBinding
import app.checkout.display.BalanceListItem

class ReservationBalanceHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: TextImageItemBinding =
        TextImageItemBinding.inflate(LayoutInflater.from(context), this)

    fun toggleArrow() {
        // Any angle other than exactly 0 maps back to 0, so a call made while an earlier flip is
        // still animating returns the image to 0 instead of turning it to 180.
        val newRotation = when(binding.image.rotation) {
            0f -> 180f
            else -> 0f
        }

        binding.image.animate()
            .rotation(newRotation)
            .start()
    }

    fun setDisplay(display: BalanceListItem.ItemRow) {
        binding.title.text = display.description
        binding.subtitle.text = display.price.value
    }

}
