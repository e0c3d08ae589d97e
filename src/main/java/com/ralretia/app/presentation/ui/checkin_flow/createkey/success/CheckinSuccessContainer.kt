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

/**
 * Access rows are always filled. The cleaning, breakfast, hotel guide and notification sections
 * appear only when their deciding field is non-null, and are hidden otherwise.
 */
class CheckinSuccessContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    
    private val binding = CollapsibleRowsBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Lazy, so it is built on the first bindDisplay call rather than at construction.
     */
    private val markyMark: dz0.g_2<View> by lazy { hz0.g_2.a(context, lz0.a_2(), GlideImageLoader(context)) }
    
    init {
        // CHANGING also animates bounds changes of children that are not being added or removed,
        // such as rows resizing when sections show or hide.
        val layoutTransition = LayoutTransition()
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        
        this.layoutTransition = layoutTransition
    }
    
    /**
     * The buttons, toggle and compose view are exposed so the owner can attach listeners and
     * content. This class only sets their text, labels and visibility.
     */
    val breakfastButton: CMButton
        get() = binding.checkinSuccessContainerBreakfastButton
    
    val hotelGuideButton: CMButton
        get() = binding.checkinSuccessContainerHotelGuideButton
    
    val housekeepingButton: CMButton
        get() = binding.checkinSuccessContainerCleaningButton
        
    val elteRexView: ComposeView
        get() = binding.checkinSuccessContainerElteRex

    val notificationToggle: CMToggle
        get() = binding.checkinSuccessContainerNotificationsToggle
    
    fun bindDisplay(display: CheckinSuccessDisplay) {
        // All four rows share one accessibility display.
        binding.checkinSuccessContainerAccess.accessibilityDisplay = display.collapsibleRowDisplayAccessibility
        binding.checkinSuccessContainerCleaning.accessibilityDisplay = display.collapsibleRowDisplayAccessibility
        binding.checkinSuccessContainerHotelGuide.accessibilityDisplay = display.collapsibleRowDisplayAccessibility
        binding.checkinSuccessContainerBreakfast.accessibilityDisplay = display.collapsibleRowDisplayAccessibility
        
        binding.checkinSuccessContainerHeader.text = display.header
        
        binding.checkinSuccessContainerAccess.header = display.accessHeader
        binding.checkinSuccessContainerAccess.description = display.accessDescription
        binding.checkinSuccessContainerAccessElevatorTitle.text = display.accessElevatorHeader
        
        // Cleared first so that calling bindDisplay again replaces these views instead of
        // appending a second copy.
        binding.checkinSuccessContainerAccessElevatorDescription.removeAllViews()
        
        markyMark.b(display.accessElevatorDescription).forEach {
            // Each returned view is made focusable and marked important so accessibility
            // navigation can reach it.
            it.isFocusable = true
            it.setFocusableImportant(true)
            binding.checkinSuccessContainerAccessElevatorDescription.addView(it)
        }
        
        // Applied after the views are added so the colour reaches the new children.
        binding.checkinSuccessContainerAccessElevatorDescription.setTextColorRecursive(Colors.foreground)
        
        binding.checkinSuccessContainerAccessRoomTitle.text = display.accessRoomHeader
        
        // Uses the same clear-then-fill order as the elevator section.
        binding.checkinSuccessContainerAccessRoomDescription.removeAllViews()
        
        markyMark.b(display.accessRoomDescription).forEach {
            it.isFocusable = true
            it.setFocusableImportant(true)
            binding.checkinSuccessContainerAccessRoomDescription.addView(it)
        }
        
        binding.checkinSuccessContainerAccessRoomDescription.setTextColorRecursive(Colors.foreground)
        
        binding.checkinSuccessContainerAccessNightTitle.text = display.accessNightHeader
        
        // Uses the same clear-then-fill order as the elevator section.
        binding.checkinSuccessContainerAccessNightDescription.removeAllViews()
        
        markyMark.b(display.accessNightDescription).forEach {
            it.isFocusable = true
            it.setFocusableImportant(true)
            binding.checkinSuccessContainerAccessNightDescription.addView(it)
        }
        
        binding.checkinSuccessContainerAccessNightDescription.setTextColorRecursive(Colors.foreground)
        
        // Only the header is checked. The other housekeeping fields are assigned without a null
        // check.
        val housekeepingHeader = display.housekeepingHeader
        if (housekeepingHeader != null) {
            binding.checkinSuccessContainerCleaning.visibility = View.VISIBLE
            binding.checkinSuccessContainerCleaningDivider.visibility = View.VISIBLE
            binding.checkinSuccessContainerCleaning.header = housekeepingHeader
            binding.checkinSuccessContainerCleaning.description = display.housekeepingDescription
            binding.checkinSuccessContainerCleaningButton.text = display.housekeepingButton
            binding.checkinSuccessContainerCleaningButton.setAccessibilityLabel(display.cleaningAccessibilityAction)
        } else {
            // The divider is hidden together with the row so no separator is left behind.
            binding.checkinSuccessContainerCleaning.visibility = View.GONE
            binding.checkinSuccessContainerCleaningDivider.visibility = View.GONE
        }
        
        // Breakfast visibility depends on the description, not the header. The button additionally
        // requires its own text to be non-null.
        if (display.breakfastDescription != null) {
            binding.checkinSuccessContainerBreakfast.visibility = View.VISIBLE
            binding.checkinSuccessContainerBreakfastDivider.visibility = View.VISIBLE
            binding.checkinSuccessContainerBreakfast.header = display.breakfastHeader
            binding.checkinSuccessContainerBreakfastText.text = display.breakfastText
            binding.checkinSuccessContainerBreakfast.description = display.breakfastDescription
            
            val breakfastButtonText = display.breakfastButton
            if (breakfastButtonText != null) {
                binding.checkinSuccessContainerBreakfastButton.visibility = View.VISIBLE
                binding.checkinSuccessContainerBreakfastButton.setAccessibilityLabel(display.breakfastAccessibilityAction)
                binding.checkinSuccessContainerBreakfastButton.visibility = View.VISIBLE
                binding.checkinSuccessContainerBreakfastButton.text = breakfastButtonText
            } else {
                binding.checkinSuccessContainerBreakfastButton.visibility = View.GONE
            }
        } else {
            binding.checkinSuccessContainerBreakfast.visibility = View.GONE
            binding.checkinSuccessContainerBreakfastDivider.visibility = View.GONE
        }
        
        val hotelGuideHeader = display.hotelGuideHeader
        if (hotelGuideHeader != null) {
            binding.checkinSuccessContainerHotelGuide.visibility = View.VISIBLE
            binding.checkinSuccessContainerHotelGuideDivider.visibility = View.VISIBLE
            binding.checkinSuccessContainerHotelGuide.header = hotelGuideHeader
            binding.checkinSuccessContainerHotelGuide.description = display.hotelGuideDescription
            binding.checkinSuccessContainerHotelGuideButton.text = display.hotelGuideButton
            binding.checkinSuccessContainerHotelGuideButton.setAccessibilityLabel(display.hotelGuideAccessibilityAction)
        } else {
            binding.checkinSuccessContainerHotelGuide.visibility = View.GONE
            binding.checkinSuccessContainerHotelGuideDivider.visibility = View.GONE
        }
        
        val notificationHeader = display.notificationHeader
        // Title, description and toggle are shown and hidden together. The toggle's checked state
        // is not set here.
        if (notificationHeader != null) {
            binding.checkinSuccessContainerNotificationsTitle.visibility = View.VISIBLE
            binding.checkinSuccessContainerNotificationsDescription.visibility = View.VISIBLE
            binding.checkinSuccessContainerNotificationsToggle.visibility = View.VISIBLE
            
            binding.checkinSuccessContainerNotificationsTitle.text = notificationHeader
            binding.checkinSuccessContainerNotificationsDescription.text = display.notificationDescription
        } else {
            binding.checkinSuccessContainerNotificationsTitle.visibility = View.GONE
            binding.checkinSuccessContainerNotificationsDescription.visibility = View.GONE
            binding.checkinSuccessContainerNotificationsToggle.visibility = View.GONE
        }
    }
}
