/*
 * Shows a room number as four vertically scrolling digit columns, with touch input turned off on
 * each column. setRoomNumber fills each column's labels with a run of digits that begins just
 * after the target digit. startAnimation waits 500 ms and then scrolls the columns over 1400 ms,
 * two upward from the bottom and two downward. stopAnimation jumps straight to the same end
 * positions after the same delay. Call setRoomNumber before either one so the labels are already
 * in place.
 */
package com.ralretia.app.presentation.ui.checkin_flow.success.animations

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import app.ui.binding.ScrollPanelsBinding

class RotatingRoomNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =
        ScrollPanelsBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Listed in the order the number's characters are read, so character 0 fills secondPanel, 1
     * fourthPanel, 2 thirdPanel and 3 firstPanel; a number with more than four non-blank
     * characters would index past this list.
     */
    private val digitViews = listOf(
        binding.secondPanel,
        binding.fourthPanel,
        binding.thirdPanel,
        binding.firstPanel
    )

    companion object {
        const val MAX_DIGIT = 8

        // Holds two runs of 0–9 so a label index can run past 9 and wrap: digit 7 gives a start of
        // 8, and the fourth label reads digits[11], which is 1.
        private val digits = listOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9)
    }

    init {
        binding.scrollTwo.setTouchEnabled(false)
        binding.scrollFour.setTouchEnabled(false)
        binding.scrollThree.setTouchEnabled(false)
        binding.scrollOne.setTouchEnabled(false)
    }

    fun startAnimation() {
        postDelayed({
            with(binding) {
                // Step 1: Initialization of init states
                scrollTwo.scrollTo(0, scrollTwo.getChildAt(0).height)
                scrollThree.scrollTo(0, scrollThree.getChildAt(0).height)
                // Step 2: Swipe to initial states
                scrollTwo.smoothScrollTo(0,0, 1400 )
                scrollFour.smoothScrollTo(0, scrollFour.getChildAt(0).height, 1400)
                scrollThree.smoothScrollTo(0,0, 1400 )
                scrollOne.smoothScrollTo(0, scrollOne.getChildAt(0).height, 1400)
            }
        }, 500L)
    }

    fun stopAnimation() {
        postDelayed({
            with(binding) {
                scrollTwo.scrollTo(0, 0)
                scrollFour.scrollTo(0, scrollFour.getChildAt(0).height)
                scrollThree.scrollTo(0, 0)
                scrollOne.scrollTo(0, scrollOne.getChildAt(0).height)
            }
        }, 500L)
    }

    fun setRoomNumber(number: String) {
        // A room number shorter than four characters hides the scrollOne column, and nothing in
        // this class makes it visible again.
        if (number.length < 4) {
            binding.scrollOne.isVisible = false
        }
        // split("") yields empty strings at both ends, and the blank filter drops them along with
        // any spaces.
        number
            .split("")
            .filter { it.isNotBlank() }
            .forEachIndexed { index, digit ->
                val indexDigit = digits.indexOf(digit.toIntOrNull()) + 1
                if (index != 0 && index != 2) {
                    digitViews[index].rootView.children.forEachIndexed { childIndex, view ->
                        if (view is AppCompatTextView) {
                            view.text = digits.get(childIndex + indexDigit).toString()
                        }
                    }
                } else {
                    // The first and third digits scroll the other way, so their labels are filled in reverse
                    digitViews[index].rootView.children.toList().reversed().forEachIndexed { childIndex, view ->
                        if (view is AppCompatTextView) {
                            view.text = digits.get(childIndex + indexDigit).toString()
                        }
                    }
                }
            }
    }

}
