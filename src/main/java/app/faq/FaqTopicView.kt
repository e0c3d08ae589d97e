/*
 * Displays an FAQ topic's name with an up or down arrow for its expansion state, and hides the
 * description when it is blank. Tapping the name reports the opposite of the bound state to a
 * listener. The view never changes itself, so the arrow updates only when bindTopic is called
 * again with a new model.
 */
package app.faq

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources2.Drawables
import app.ui.binding.TwoTextBinding
import app.ui.extensions.resolveDrawable
import faq.model.FaqTopicModel

class FaqTopicView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved once on first use and then reused on every bind.
     */
    private val arrowUp by lazy { resolveDrawable(Drawables.arrowUp) }
    private val arrowDown by lazy { resolveDrawable(Drawables.arrowDown) }

    private val binding: TwoTextBinding =
        TwoTextBinding.inflate(LayoutInflater.from(context), this)

    private var expandListener: ((Boolean) -> Unit)? = null

    private fun onTopicClick(topic: FaqTopicModel, view: View) {
        expandListener?.invoke(!topic.isExpanded)
    }

    fun setOnExpandListener(listener: ((Boolean) -> Unit)?) {
        expandListener = listener
    }

    fun bindTopic(topic: FaqTopicModel) {
        binding.secondText.text = topic.topic.name
        // Whitespace-only descriptions count as blank, so "  " hides the line.
        binding.firstText.visibility = if (topic.topic.description.isBlank()) GONE else VISIBLE
        binding.firstText.text = topic.topic.description
        binding.secondText.setCompoundDrawablesWithIntrinsicBounds(
            null, null, if (topic.isExpanded) arrowUp else arrowDown, null
        )
        binding.secondText.setOnClickListener { onTopicClick(topic, it) }
    }
}
