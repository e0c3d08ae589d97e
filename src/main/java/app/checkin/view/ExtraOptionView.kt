/*
 * A row that shows one add-extras option and is filled by setData: title, a description rendered
 * from markdown, an optional sub-price label, the price unit and the toggle's checked and enabled
 * state. The description views are cleared and rebuilt on each call, and then every TextView among
 * them gets restyled. Toggle changes go to the listener passed to setOnCheckedChangeListener, and
 * lock details go to onLockClicked when the option is disabled and locked.
 */
package app.checkin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isGone
import app.image.GlideImageLoader
import app.resources2.Strings
import app.snackbar.Emoji
import app.ui.binding.ToggleRowBinding
import app.view.extensions.setTextStyleRes
import booking.addextras.AddExtrasExtraDisplay
import markdown.MarkdownFactory
import markdownconfig.MarkdownOptions

internal class ExtraOptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflated with this view as parent, so the row's views become children of this layout.
     */
    private val binding: ToggleRowBinding =
        ToggleRowBinding.inflate(LayoutInflater.from(context), this)

    private val descriptionParser =
        MarkdownFactory.create(
            context,
            MarkdownOptions(),
            GlideImageLoader(context)
        )

    /**
     * Gets the lock emoji, title, subtitle and initial chat message, in that order; while it is
     * null, lock clicks do nothing.
     */
    var onLockClicked: ((Emoji?, String?, String?, String?) -> Unit)? = null

    // Styles every TextView, descending into nested view groups
    private fun Sequence<View>.styleTextViews() {
        // Views that are neither a ViewGroup nor a TextView are left untouched.
        this.forEach { view ->
            when (view) {
                is ViewGroup -> view.children.styleTextViews()
                is TextView -> {
                    view.setTextStyleRes(Strings.DESCRIPTION)
                }
            }
        }
    }

    private fun setDescription(data: AddExtrasExtraDisplay) {
        // Cleared first so a second setData call replaces the earlier description views instead of
        // appending to them; a null subtitle leaves the row empty.
        binding.row.removeAllViews()

        data.subtitle?.let { subTitle ->
            descriptionParser.parseMarkdown(subTitle).forEach {
                binding.row.addView(it)
            }
        }

        // Runs over whatever the parser produced, including TextViews nested inside its view
        // groups.
        binding.row.children.styleTextViews()
    }

    fun setOnCheckedChangeListener(listener: (isChecked: Boolean) -> Unit) {
        binding.toggle.setOnCheckedChangeListener(listener)
    }

    // A disabled option with lock details reports clicks on the unchecked toggle
    private fun setLockClick(data: AddExtrasExtraDisplay) {
        // Branches are tried in order, so an enabled option never gets the lock listener. A
        // disabled one also skips it when the emoji is null or the title is null or empty, for
        // example with enabled false, an emoji set and title "".
        when {
            data.enabled -> Unit
            data.lockedEmoji == null -> Unit
            data.lockedTitle.isNullOrEmpty() -> Unit
            else -> {
                binding.toggle.setOnClickedLister { _, isChecked ->
                    if (isChecked.not()) {
                        // Passes the values captured from the display given to this setData call.
                        onLockClicked?.invoke(
                            data.lockedEmoji,
                            data.lockedTitle,
                            data.lockedSubtitle,
                            data.initialChatMessage
                        )
                    }
                }
            }
        }
    }

    fun setData(display: AddExtrasExtraDisplay) {
        binding.hintText.text = display.title

        setDescription(display)

        if (display.subPrice == null) {
            // Hidden when there is no sub-price; shown again when a later call has one.
            binding.labelText.isGone = true
        } else {
            binding.labelText.isGone = false
            binding.labelText.text = display.subPrice
        }

        binding.valueText.text = display.priceUnit
        binding.toggle.setChecked(display.check)
        // The same enabled flag decides in setLockClick whether the lock listener is attached.
        binding.toggle.isEnabled = display.enabled

        setLockClick(display)
    }
}
