/*
 * A header row with an icon, header, description and arrow that shows or hides a content container
 * when any of its three header views is tapped. Child views added from outside are moved into that
 * container, so they become the collapsible content. All state changes go through setExpanded,
 * which switches the container's visibility and turns the arrow. Once setAccessibilityDisplay has
 * supplied labels, setExpanded also updates the header's spoken action. The header and description
 * setters rebuild the header's content description from both texts, which replaces any value set
 * through viewContentDescription.
 */
package com.ralretia.app.common_presentation.ui.components.dropdown

import app.accessibility5.CmCollapsibleRowAccessibilityDisplay as CollapsibleRowAccessibility
import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources2.Styleables
import app.ui.extensions.setAccessibilityLabel
import viewbinding.CollapsibleRowBinding

/**
 * A row that contains a label and a description with an arrow indicating whether the content is
 * expanded or not. Clicking on any of these items will show or hide the content.
 *
 * A styleable sets the icon shown in the row.
 */
public class CMCollapsibleRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = CollapsibleRowBinding.inflate(LayoutInflater.from(context), this)

    private var accessibilityDisplay: CollapsibleRowAccessibility? = null

    init {
        // Set before any content changes, so the layout animates the visibility switches made in
        // setExpanded.
        layoutTransition = LayoutTransition()
        setStyleables(attrs)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // Each listener works out the new state from the container itself: VISIBLE collapses, GONE
        // or INVISIBLE expands, so no separate expanded flag is kept.
        binding.collapsibleRowHeaderContainer.setOnClickListener {
            setExpanded(binding.collapsibleRowContainer.visibility != View.VISIBLE)
        }
        binding.arrow.setOnClickListener {
            setExpanded(binding.collapsibleRowContainer.visibility != View.VISIBLE)
        }
        binding.header.setOnClickListener {
            setExpanded(binding.collapsibleRowContainer.visibility != View.VISIBLE)
        }
    }

    private fun setStyleables(attrs: AttributeSet?) {
        val a = context.theme.obtainStyledAttributes(attrs, Styleables.collapsibleRow, 0, 0)

        binding.icon.setImageDrawable(a.getDrawable(Styleables.collapsibleRowIcon))

        // The typed array must be recycled once read and cannot be used afterwards.
        a.recycle()
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        // Only views tagged "self" are attached to this layout itself; every other child goes into
        // the collapsible container.
        if (child?.tag == "self") {
            super.addView(child, params)
        } else {
            binding.collapsibleRowContainer.addView(child, params)
        }
    }

    /**
     * To use when the default content description should be plugged of
     */
    public var viewContentDescription: CharSequence?
        get() = binding.collapsibleRowHeaderContainer.contentDescription
        set(value) {
            binding.collapsibleRowHeaderContainer.contentDescription = value
        }

    public var header: CharSequence?
        get() = binding.header.text
        set(value) {
            binding.header.text = value
            // For example, header "Fees" with description "Monthly" gives the content description
            // "Fees Monthly".
            binding.collapsibleRowHeaderContainer.contentDescription = "$value $description"
        }

    public var description: CharSequence?
        get() = binding.description.text
        set(value) {
            binding.description.text = value
            binding.collapsibleRowHeaderContainer.contentDescription = "$header $value"
        }


    public fun setExpanded(value: Boolean) {
        binding.collapsibleRowHeaderContainer.isFocusable = true
        binding.collapsibleRowContainer.visibility = if (value) View.VISIBLE else View.GONE
        binding.arrow.rotation = if (value) 0F else 180F

        accessibilityDisplay?.let {
            // The label names the action the next tap will perform: collapse when expanded, expand
            // when collapsed.
            binding.collapsibleRowHeaderContainer.setAccessibilityLabel(if (value) {
                it.collapse
            } else {
                it.expand
            })
        }

        // The arrow is first set to 0 or 180 degrees, then animated over 200 ms to 180 when
        // expanding or to 360 when collapsing.
        binding.arrow.animate()
            .rotation(if (value) 180F else 360F)
            .setDuration(200)
            .start()
    }

    /**
     * Set the accessibility to be used when the View is collapsed or expand
     */
    public fun setAccessibilityDisplay(
        display: CollapsibleRowAccessibility
    ) {
        this.accessibilityDisplay = display
        // Applies the expand label at once; setExpanded replaces it on the next state change.
        binding.collapsibleRowHeaderContainer.setAccessibilityLabel(display.expand)
    }
}
