/*
 * Shows a TorbeRoLegacyHighlight in an item card. bindHighlight puts the highlight's title into
 * subtitleText and its subtitle into titleText, overwriting both on each call.
 */
package app.torbero.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ItemCardBinding
import app.torbero.legacy2.TorbeRoLegacyHighlight

class HighlightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ItemCardBinding = ItemCardBinding.inflate(LayoutInflater.from(context), this)

    fun bindHighlight(highlight: TorbeRoLegacyHighlight) {
        binding.subtitleText.text = highlight.title
        binding.titleText.text = highlight.subtitle
    }
}
