/*
 * Builds the check-in success screen: collapsible access sections filled from markdown, plus
 * optional housekeeping, breakfast, hotel guide and notification sections. bindDisplay writes
 * every field from a CheckinSuccessDisplay, and each optional section is shown or hidden on each
 * call, so the view can be bound again with new data. Buttons, the toggle and the compose view are
 * exposed so the owner can attach listeners or content after binding.
 */
package com.ralretia.app.presentation.ui.checkin_flow.createkey.success

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import app.checkin.success.CheckinSuccessDisplay
import app.keycard.viewmodel.setFocusableImportant
import app.resources2.Colors
import app.ui.binding.CollapsibleRowsBinding
import app.ui.extensions.setAccessibilityLabel
import app.ui.extensions.setTextColorRecursive
import app.image.GlideImageLoader
import com.ralretia.app.common_presentation.ui.components.button.CMButton
import com.ralretia.app.common_presentation.ui.components.toggle.CMToggle
import markdown.MarkdownFactory
import markdown.MarkdownParser
import markdownconfig.MarkdownOptions

class CheckinSuccessContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    
    private val binding = CollapsibleRowsBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Created lazily, so the markdown parser and its Glide image loader are built on the first
     * bindDisplay call.
     */
    private val markyMark: MarkdownParser<View> by lazy { MarkdownFactory.create(context, MarkdownOptions(), GlideImageLoader(context)) }
    
    /**
     * On top of the default add and remove animations, enabling CHANGING also animates children
     * whose bounds move, for example when a section above them collapses or is hidden.
     */
    init {
        val layoutTransition = LayoutTransition()
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        
        this.layoutTransition = layoutTransition
    }
    
    /**
     * Breakfast maps to the fourth button, housekeeping to the fifth and hotel guide to the sixth;
     * keep these in step with the rows filled in bindDisplay.
     */
    val breakfastButton: CMButton
        get() = binding.fourthButton
    
    val hotelGuideButton: CMButton
        get() = binding.sixthButton
    
    val housekeepingButton: CMButton
        get() = binding.fifthButton
        
    val elteRexView: ComposeView
        get() = binding.composeView

    val notificationToggle: CMToggle
        get() = binding.toggle
    
    fun bindDisplay(display: CheckinSuccessDisplay) {
        // All four collapsible rows share the same accessibility display settings.
        binding.firstRow.setAccessibilityDisplay(display.collapsibleRowDisplayAccessibility)
        binding.fifthRow.setAccessibilityDisplay(display.collapsibleRowDisplayAccessibility)
        binding.sixthRow.setAccessibilityDisplay(display.collapsibleRowDisplayAccessibility)
        binding.fourthRow.setAccessibilityDisplay(display.collapsibleRowDisplayAccessibility)
        
        binding.ninthLabel.text = display.header
        
        binding.firstRow.header = display.accessHeader
        binding.firstRow.description = display.accessDescription
        binding.firstLabel.text = display.accessElevatorHeader
        
        // Clears views from the previous bind first; without this, each call would append the
        // markdown output again under the old content.
        binding.firstLayout.removeAllViews()
        
        // Each parsed view is made focusable and important for accessibility so screen readers can
        // step through the markdown blocks one by one.
        markyMark.parseMarkdown(display.accessElevatorDescription).forEach {
            it.isFocusable = true
            it.setFocusableImportant(true)
            binding.firstLayout.addView(it)
        }
        
        // Runs after the views are added because the colour is applied to the children present at
        // that moment; views added later keep the parser's default colour.
        binding.firstLayout.setTextColorRecursive(Colors.foreground)
        
        binding.thirdLabel.text = display.accessRoomHeader
        
        binding.thirdLayout.removeAllViews()
        
        markyMark.parseMarkdown(display.accessRoomDescription).forEach {
            it.isFocusable = true
            it.setFocusableImportant(true)
            binding.thirdLayout.addView(it)
        }
        
        binding.thirdLayout.setTextColorRecursive(Colors.foreground)
        
        binding.secondLabel.text = display.accessNightHeader
        
        binding.secondLayout.removeAllViews()
        
        markyMark.parseMarkdown(display.accessNightDescription).forEach {
            it.isFocusable = true
            it.setFocusableImportant(true)
            binding.secondLayout.addView(it)
        }
        
        binding.secondLayout.setTextColorRecursive(Colors.foreground)
        
        // Housekeeping is shown only when its header is non-null; the divider is toggled with the
        // row so no stray divider is left when the section is hidden.
        val housekeepingHeader = display.housekeepingHeader
        if (housekeepingHeader != null) {
            binding.fifthRow.visibility = View.VISIBLE
            binding.thirdDivider.visibility = View.VISIBLE
            binding.fifthRow.header = housekeepingHeader
            binding.fifthRow.description = display.housekeepingDescription
            binding.fifthButton.text = display.housekeepingButton
            binding.fifthButton.setAccessibilityLabel(display.cleaningAccessibilityAction)
        } else {
            binding.fifthRow.visibility = View.GONE
            binding.thirdDivider.visibility = View.GONE
        }
        
        // Unlike the other sections, breakfast depends on its description rather than its header,
        // so a display with a header but no description hides the row.
        if (display.breakfastDescription != null) {
            binding.fourthRow.visibility = View.VISIBLE
            binding.secondDivider.visibility = View.VISIBLE
            binding.fourthRow.header = display.breakfastHeader
            binding.fifthLabel.text = display.breakfastText
            binding.fourthRow.description = display.breakfastDescription
            
            val breakfastButtonText = display.breakfastButton
            // The button is handled apart from its row: with a description but no button text, the
            // row shows without the button.
            if (breakfastButtonText != null) {
                binding.fourthButton.visibility = View.VISIBLE
                binding.fourthButton.setAccessibilityLabel(display.breakfastAccessibilityAction)
                binding.fourthButton.visibility = View.VISIBLE
                binding.fourthButton.text = breakfastButtonText
            } else {
                binding.fourthButton.visibility = View.GONE
            }
        } else {
            binding.fourthRow.visibility = View.GONE
            binding.secondDivider.visibility = View.GONE
        }
        
        val hotelGuideHeader = display.hotelGuideHeader
        if (hotelGuideHeader != null) {
            binding.sixthRow.visibility = View.VISIBLE
            binding.fourthDivider.visibility = View.VISIBLE
            binding.sixthRow.header = hotelGuideHeader
            binding.sixthRow.description = display.hotelGuideDescription
            binding.sixthButton.text = display.hotelGuideButton
            binding.sixthButton.setAccessibilityLabel(display.hotelGuideAccessibilityAction)
        } else {
            binding.sixthRow.visibility = View.GONE
            binding.fourthDivider.visibility = View.GONE
        }
        
        // The header controls both notification labels and the toggle, so a null header hides the
        // toggle too, even if a description is present.
        val notificationHeader = display.notificationHeader
        if (notificationHeader != null) {
            binding.eighthLabel.visibility = View.VISIBLE
            binding.seventhLabel.visibility = View.VISIBLE
            binding.toggle.visibility = View.VISIBLE
            
            binding.eighthLabel.text = notificationHeader
            binding.seventhLabel.text = display.notificationDescription
        } else {
            binding.eighthLabel.visibility = View.GONE
            binding.seventhLabel.visibility = View.GONE
            binding.toggle.visibility = View.GONE
        }
    }
}
