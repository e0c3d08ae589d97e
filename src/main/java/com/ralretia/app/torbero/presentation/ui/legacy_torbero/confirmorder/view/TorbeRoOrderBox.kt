package com.ralretia.app.torbero.presentation.ui.legacy_torbero.confirmorder.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.GuidelineLayoutBinding
import app.melvora.TorbeRoConfirmOrderText
import torbero.confirm.display.TorbeRoConfirmOrderDisplay
import orderitemview.TorbeRoOrderBoxView

/**
 * TorbeRoOrderBox - order summary on the confirmation screen.
 *
 * Shows the order option and item count, the total, an optional total without tax
 * and one row per ordered line.
 *
 * Data Binding:
 * - [setSummary]: Sets static strings (Price to Pay, Excl Tax).
 * - [setData]: Consumes the complete [TorbeRoConfirmOrderDisplay] snapshot (lines, totals, tax).
 */
class TorbeRoOrderBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding = GuidelineLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Sets the static label texts.
     * @param data An object containing static summary strings.
     */
    fun setSummary(data: TorbeRoConfirmOrderText) {
        // Only the label text is set here; whether the label shows is decided by setData, based on
        // totalExclTax.
        binding.fifthText.text = data.excludingTax
        binding.thirdText.text = data.toBePaid
    }

    /**
     * Binds the complete confirmation snapshot to the view.
     */
    fun setData(data: TorbeRoConfirmOrderDisplay) {
        // Header Data
        binding.fourthText.text = data.orderOptionTitle
        binding.firstText.text = data.itemCountTitle

        // Total Row
        binding.secondText.text = data.total

        // Excl Tax Row
        // Logic: If null, hide the row, otherwise show it. The text is always set.
        if (data.totalExclTax != null) {
            // Label and amount are toggled together so the label never shows without its amount.
            binding.fifthText.visibility = View.VISIBLE
            binding.sixthText.visibility = View.VISIBLE
        } else {
            binding.fifthText.visibility = View.GONE
            binding.sixthText.visibility = View.GONE
        }
        // Set even when null so a reused box clears any earlier amount instead of showing a stale
        // one.
        binding.sixthText.text = data.totalExclTax

        // ListLines
        binding.container.removeAllViews()
        // The container was cleared just above, so repeated calls rebuild the rows instead of
        // appending; an empty list leaves no rows.
        data.lines.forEach { line ->
            val view = TorbeRoOrderBoxView(context)
            view.setData(line)
            binding.container.addView(view)
        }
    }
}
