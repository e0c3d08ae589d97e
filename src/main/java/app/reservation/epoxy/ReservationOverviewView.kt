package app.reservation.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.reservation.overview.ButtonDisplay
import app.reservation.overview.HeaderDisplay
import app.reservation.overview.OverviewAction
import app.ui.binding.DetailsPanelBinding
import app.ui.extensions.loadImage
import app.ui.extensions.setAccessibilityLabel

/**
 * The header row of the reservation details overview: hotel image and name, booking code, guests,
 * check-in and check-out, room number, the warning of a cancelled or missed stay, and its action
 * buttons (primary, secondary, directions, calendar and the notification switch). Each button
 * reports its display's action to the listener; a button without an action ignores taps.
 */
class ReservationOverviewView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    private val binding = DetailsPanelBinding.inflate(LayoutInflater.from(context), this)
    private var listener: ((OverviewAction) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    fun setListener(listener: ((OverviewAction) -> Unit)?) {
        this.listener = listener
    }

    fun bind(item: HeaderDisplay) = with(binding) {
        iconImage.loadImage(item.hotelImageUrl)
        iconImage.alpha = item.hotelImageAlpha
        titleText.text = item.hotelName

        subtitleText.text = item.bookingCodeLabel
        priceText.text = item.bookingCode
        labelText.text = item.guestsLabel
        valueText.text = item.guests

        noteText.text = item.checkinLabel
        dateText.text = item.checkinDate
        dateText.contentDescription = item.checkinDateAccessibilityLabel
        nightsText.text = item.checkinTime
        footerText.text = item.checkoutLabel
        totalText.text = item.checkoutDate
        totalText.contentDescription = item.checkoutDateAccessibilityLabel
        taxText.text = item.checkoutTime

        // The room number shows only once the reservation carries one.
        roomText.text = item.roomNumberLabel
        feesText.text = item.roomNumber
        roomText.isVisible = item.roomNumber != null
        feesText.isVisible = item.roomNumber != null

        detailText.text = item.errorText?.let { "${it.emoji} ${it.description}" }
        detailText.isVisible = item.errorText != null

        bindButton(primaryButton, item.primaryAction)
        primaryButton.setLoading(item.primaryLoading)
        bindButton(secondaryButton, item.secondaryAction)
        bindButton(fab, item.routeToHotelAction)
        fab.contentDescription = item.routeToHotelAction?.description
        bindButton(captionText, item.calendarAction)
        captionText.text = item.calendarAction?.description
        bindNotification(item.notificationAction)
    }

    private fun bindButton(view: View, display: ButtonDisplay?) {
        view.isVisible = display != null
        if (display == null) return
        when (view) {
            is com.ralretia.app.common_presentation.ui.components.button.CMButton -> view.setText(display.text)
            is TextView -> view.text = display.text
        }
        view.setAccessibilityLabel(display.accessibilityAction)
        view.setOnClickListener { display.action?.let { listener?.invoke(it) } }
    }

    /**
     * The switch is on while the notification permission is granted, that is while its action
     * does not ask to enable it.
     */
    private fun bindNotification(display: ButtonDisplay?) = with(binding) {
        val visible = display != null
        summaryText.isVisible = visible
        spacerView.isVisible = visible
        toggleSwitch.isVisible = visible
        if (display == null) return@with
        summaryText.text = listOfNotNull(display.text, display.description).joinToString("\n")
        val action = display.action as? OverviewAction.NotificationPermissionAction
        toggleSwitch.setChecked(action?.enabled == false)
        toggleSwitch.setOnClickedLister { _, _ -> display.action?.let { listener?.invoke(it) } }
    }
}
