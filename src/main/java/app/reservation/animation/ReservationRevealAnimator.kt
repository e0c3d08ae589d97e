/*
 * Plays a timed reveal sequence. Confetti shows at once, the room number pops up enlarged at the
 * root's centre and later settles back, the card and extra views slide up from below, and the two
 * titles appear through circular reveals. Steps are timed by fixed delays, with the settle chained
 * off the pop-up's end, so changing one delay shifts its place relative to the others.
 */
package app.reservation.animation

import android.animation.Animator
import android.content.Context
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView

class ReservationRevealAnimator(
    context: Context,
    private val root: ViewGroup,
    private val upperTitle: TextView,
    private val lowerTitle: TextView,
    private val confetti: LottieAnimationView,
    private val roomNumber: View,
    private val card: ViewGroup,
    private vararg val others: View,
) {

    private val interpolator = DecelerateInterpolator(5f)

    fun play() {
        lowerTitle.visibility = INVISIBLE
        upperTitle.visibility = INVISIBLE
        confetti.visibility = VISIBLE
        // The reveal grows from the top-left corner to twice the width, which covers the whole
        // view while its height is at most about 1.73 times its width; for example, a width of 300
        // gives a radius of 600.
        val valueUpper = ViewAnimationUtils.createCircularReveal(
            upperTitle, 0, 0,
            0f, upperTitle.width * 2f,
        )
        valueUpper.startDelay = 2700
        valueUpper.duration = 500
        // The title was made invisible above, so this listener shows it only when the 2700 ms
        // delay ends and the clip starts.
        valueUpper.addListener(object: AnimatorListenerDefaults {
            override fun onAnimationStart(animation: Animator) {
                upperTitle.visibility = VISIBLE
            }
        })
        valueUpper.start()

        val valueRest = ViewAnimationUtils.createCircularReveal(
            lowerTitle, 0, 0,
            0f, lowerTitle.width * 2f,
        )
        valueRest.startDelay = 2700
        valueRest.duration = 500
        valueRest.addListener(object: AnimatorListenerDefaults {
            override fun onAnimationStart(animation: Animator) {
                lowerTitle.visibility = VISIBLE
            }
        })
        valueRest.start()

        // Set room number starting position to middle of the screen
        roomNumber.translationY = root.bottom / 2f - roomNumber.top - (roomNumber.bottom - roomNumber.top) / 2
        // Centres the view in the root: root.bottom 2000, top 300 and height 100 give 650, which
        // puts its middle at 1000.
        roomNumber.translationX = root.right / 2f - roomNumber.left - (roomNumber.right - roomNumber.left) / 2
        // Start at scale 0 so it grows in
        roomNumber.scaleX = 0f
        roomNumber.scaleY = 0f
        roomNumber.animate()
            .setStartDelay(500)
            .setInterpolator(interpolator)
            .setDuration(300)
            .scaleX(1.7f)
            .scaleY(1.7f)
            .withEndAction {
                // Runs after the pop-up ends at about 800 ms; with its own 1700 ms delay, the
                // settle starts near 2500 ms, alongside the card.
                settleRoomNumber()
            }
            .start()

        confetti.postDelayed({
            startConfetti()
        }, 1600)
        // The fade starts at 2700 ms, which is 1100 ms after playback begins.
        confetti.animate()
            .setStartDelay(2700)
            .alpha(0f)
            .setDuration(500)
            .withEndAction {
                hideConfetti()
            }
            .start()

        // Set starting position off the screen to animate up
        card.translationY =
            (root.bottom - card.top).toFloat()
        card.animate()
            .setStartDelay(2500)
            .setInterpolator(interpolator)
            .translationY(0f)
            .setDuration(700)
            .start()
        others.forEach {
            // Set starting position off the screen to animate up
            it.translationY = card.translationY
            it.animate()
                .setStartDelay(2500)
                .setInterpolator(interpolator)
                .translationY(0f)
                .setDuration(700)
                .start()
        }
    }

    private fun settleRoomNumber() {
        roomNumber.animate()
            .setStartDelay(1700)
            .setInterpolator(interpolator)
            .translationY(0f)
            .translationX(0f)
            .scaleY(1f)
            .scaleX(1f)
            .setDuration(700)
            .start()
    }

    private fun startConfetti() {
        confetti.playAnimation()
    }

    private fun hideConfetti() {
        confetti.visibility = GONE
        // Restores full opacity after the fade so that a later play starts with visible confetti.
        confetti.alpha = 1f
    }

    companion object
}
