/*
 * Renders one outlet card from an ElbeBexOutletDisplay: image, name, highlight title, open status
 * badge, opening-time list, table and pickup service lines and a select button. bindDisplay
 * overwrites each of these on every call, so the same view can be rebound to another outlet.
 * Tapping the button reports the outlet id and name to the listener stored by
 * setSelectionListener.
 */
package app.torbero.elbebex

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import app.databinding.GuidedRecyclerBinding
import app.dining.pickup.ElbeBexOutletDisplay
import app.resources2.Colors
import app.resources2.Dimens
import app.resources2.Drawables
import app.ui.extensions.loadImageResized
import app.ui.view.setSelectableBackground
import com.ralretia.app.torbero.presentation.ui.torbero.outlettime.TorbeRoOutletTimeController

class TorbeRoElbeBexView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The opening-times controller is created on first use, at the first bindDisplay, and then
     * reused for all later binds.
     */
    private val outletTimeControllerLazy = lazy { TorbeRoOutletTimeController() }
    private val outletTimeController by outletTimeControllerLazy

    val viewBinding = GuidedRecyclerBinding.inflate(LayoutInflater.from(context), this)




    private var selectionListener: ((roomId: String, roomName: String) -> Unit)? = null


    fun setSelectionListener(selectionListener: ((roomId: String, roomName: String) -> Unit)?) {
        this.selectionListener = selectionListener
    }


    init {
        setSelectableBackground()
    }



    fun bindDisplay(display: ElbeBexOutletDisplay) = with(viewBinding) {
        // Restores full opacity on every child first, so a card rebound from a closed outlet to an
        // open one is not left dimmed.
        container.children.forEach { view -> view.alpha = 1f }

        // Closed outlets are dimmed, except for the status caption and the button
        if (!display.isOpen) {
            container.children.forEach { view -> view.alpha = 0.5f }
            captionText.alpha = 1f
            actionButton.alpha = 1f
        }

        val imageUrl = display.outletImageUrl
        if (imageUrl != null) {
            imageView.imageView.loadImageResized(imageUrl, Dimens.outletImageSize)
        } else {
            // Clears the image when there is no URL, so a picture from an earlier bind does not
            // stay on screen.
            imageView.imageView.setImageDrawable(null)
        }

        subtitleText.setText(display.outletName)
        titleText.setText(display.outletHighlightTitle)
        // A blank or empty highlight title hides the title view.
        titleText.isVisible = display.outletHighlightTitle.isNotBlank()

        captionText.setText(display.outletOpenText)
        captionText.backgroundTintList = ContextCompat.getColorStateList(context, if (display.isOpen) Colors.openBadgeTint else Colors.closedBadgeTint)

        recyclerView.setAdapter(outletTimeController.adapter)
        outletTimeController.setData(display.openingTimes)

        badgeText.text = display.tableService
        badgeText.setCompoundDrawablesWithIntrinsicBounds(if (display.tableServiceAvailable) Drawables.iconAvailable else Drawables.iconUnavailable, 0, 0, 0)

        footerText.setCompoundDrawablesWithIntrinsicBounds(if (display.isOpen) Drawables.iconAvailable else Drawables.iconUnavailable, 0, 0, 0)
        footerText.text = display.pickupService

        actionButton.setText(display.buttonText)
        // The lambda captures this display, so a tap reports the outlet from the latest bind.
        actionButton.setOnClickListener { view -> onSelectClicked(display, view) }
    }



    private fun onSelectClicked(display: ElbeBexOutletDisplay, view: View) {
        // Does nothing if no listener is set.
        selectionListener?.invoke(display.outletId, display.outletName)
    }
}
