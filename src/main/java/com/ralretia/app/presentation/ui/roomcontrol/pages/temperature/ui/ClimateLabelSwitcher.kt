/*
 * Shows one of two labels at a time, a fans label or a temperature label, both supplied from
 * outside through the two setters. Setting fansText brings the fans label forward and schedules a
 * return to the temperature label. Setting temperatureText switches back at once. The fansShown
 * flag stops repeated calls of the same kind from restarting the animations.
 */
package com.ralretia.app.presentation.ui.roomcontrol.pages.temperature.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import extensions.dpToPx

class ClimateLabelSwitcher @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var fansLabel: TextView? = null
    private var temperatureLabel: TextView? = null

    /**
     * Distance for both moves: the outgoing label slides up by this much, and the incoming label
     * starts this far below.
     */
    private val slideDistance = dpToPx(resources, 50f)
    private var fansShown = false

    private val hideRunnable = Runnable {
        showTemperatureLabel()
    }

    fun setFansLabel(label: TextView) {
        fansLabel = label
    }

    fun setTemperatureLabel(label: TextView) {
        temperatureLabel = label
    }

    var fansText: String?
        get() = fansLabel?.text.toString()
        set(value) {
            fansLabel?.text = value
            showFansLabel()
            scheduleHide()
        }

    var temperatureText: String?
        get() = temperatureLabel?.text.toString()
        set(value) {
            temperatureLabel?.text = value
            showTemperatureLabel()
        }

    // Switches back to the temperature label shortly after the fans label was shown
    private fun scheduleHide() {
        // Removing the pending switch first means each fans update restarts the 1500 ms window, so
        // the fans label stays until 1.5 s after the last update.
        removeCallbacks(hideRunnable)
        postDelayed(hideRunnable, 1500)
    }


    private fun showFansLabel() {
        if (!fansShown) {

            // A label left above by an earlier hide (negative translationY) is moved below, so it
            // slides up into place instead of dropping down.
            if (fansLabel?.translationY ?: 0f < 0) {
                fansLabel?.translationY = slideDistance
            }
            fansLabel?.animate()?.translationY(0f)?.alpha(1f)?.start()
            temperatureLabel?.animate()?.translationY(-slideDistance)?.alpha(0f)?.start()
            fansShown = true
        }
    }

    private fun showTemperatureLabel() {
        if (fansShown) {
            if (temperatureLabel?.translationY ?: 0f < 0) {
                temperatureLabel?.translationY = slideDistance
            }
            temperatureLabel?.animate()?.translationY(0f)?.alpha(1f)?.start()
            fansLabel?.animate()?.translationY(-slideDistance)?.alpha(0f)?.start()
            fansShown = false
        }
    }

    companion object

}
