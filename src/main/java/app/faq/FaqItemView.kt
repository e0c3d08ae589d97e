/*
 * Renders one FAQ item row from a pair of the item and a flag. The row has a title, a description,
 * an optional left image, an optional call-to-action button, and a right image shown only when the
 * flag is true. Button clicks pass the bound item to a listener that is set separately.
 */
package app.faq

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.NavigationArrowBinding
import app.ui.extensions.loadImage
import app.faq3.FaqNode

class FaqItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: NavigationArrowBinding =
        NavigationArrowBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Read at click time, so it can be set before or after bindItem; null makes clicks do nothing.
     */
    private var itemActionListener: ((FaqNode.FaqItem) -> Unit)? = null

    private fun onItemActionClick(item: Pair<FaqNode.FaqItem, Boolean>, view: View) {
        itemActionListener?.invoke(item.first)
    }

    fun setOnItemActionListener(listener: ((FaqNode.FaqItem) -> Unit)?) {
        itemActionListener = listener
    }

    fun bindItem(item: Pair<FaqNode.FaqItem, Boolean>) {
        // Each element gets its visibility set in both branches, so rebinding with another item
        // never leaves an earlier image or button showing.
        if (item.first.ctaDestinationUrl != null) {
            binding.arrowButton.visibility = View.VISIBLE
            // A destination with no cta text still shows the button, with an empty label.
            binding.arrowButton.setText(item.first.ctaText ?: "")
            binding.arrowButton.setOnClickListener { onItemActionClick(item, it) }
        } else {
            binding.arrowButton.visibility = View.GONE
        }
        val imageUrl = item.first.imageUrl
        if (imageUrl != null) {
            binding.leftImage.visibility = View.VISIBLE
            binding.leftImage.loadImage(imageUrl)
        } else {
            binding.leftImage.visibility = View.GONE
        }
        binding.titleText.text = item.first.title
        binding.subtitleText.text = item.first.description
        binding.rightImage.visibility = if (item.second) View.VISIBLE else View.GONE
    }
}
