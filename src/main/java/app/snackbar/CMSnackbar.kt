package app.snackbar

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.resources2.Colors
import app.viewbinding.SnackbarBinding
import com.google.android.material.snackbar.BaseTransientBottomBar

/**
 * The binding is kept so the setters below can change the inflated views after the bar is created.
 */
class CMSnackbar(
    parent: ViewGroup, private val binding: SnackbarBinding, contentViewCallback: ContentViewCallback
) : BaseTransientBottomBar<CMSnackbar>(
    parent, binding.root, contentViewCallback
) {


    /** The title at the center of the snackbar. */
    fun setTitle(value: String) {
        binding.snackbarTitle.text = value
    }

    /** The description in the center of the snackbar. */
    fun setMessage(value: String) {
        binding.snackbarMessage.text = value
    }

    private var primaryAction: (() -> Unit)? = null

    private fun runAction(action: (() -> Unit)?, view: View) {
        action?.invoke()
    }

    /** The action displayed on the right side of the snackbar. If null, the icon is not shown. */
    fun setPrimaryAction(action: (() -> Unit)?) {
        this.primaryAction = action
        // A null action hides the icon, but the button still gets a listener that then does
        // nothing.
        binding.snackbarActionIcon.visibility = when (action) {
            null -> View.GONE
            else -> View.VISIBLE
        }
        binding.snackbarActionButton.setOnClickListener { view ->
            runAction(action, view)
        }
    }

    private class ContentCallback(private val view: View) : ContentViewCallback {
        override fun animateContentIn(delay: Int, duration: Int) {
            // Content fades in over the bar's animation duration; the delay argument is not
            // applied.
            view.alpha = 0f
            ViewCompat.animate(view).alpha(1f).setDuration(duration.toLong())
        }

        override fun animateContentOut(delay: Int, duration: Int) {
            view.alpha = 1f
            ViewCompat.animate(view).alpha(0f).setDuration(duration.toLong())
        }
    }

    companion object {
        private const val DEFAULT_DURATION = 5000
        private const val EXTRA_DURATION = 20
        private const val MAX_DURATION = 10000

        /**
         * Sets up a CMSnackbar in the content view of the given activity
         * @param text The title of the snackbar. If null, the bar will be empty
         * @param emoji The emoji icon. If null, the bar won't show the icon
         * @param description A description as text. If null, the description won't be shown
         */
        fun make(
            activity: Activity,
            text: String? = null,
            emoji: Emoji? = Emoji.ERROR,
            isSuccess: Boolean = false,
            description: String? = null,
            marginBottom: Int = 0,
        ): CMSnackbar {
            // Attaches to the first child of the activity's content frame; the cast fails if that
            // child is missing or not a ViewGroup.
            val parent = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
            // DEFAULT_DURATION is never LENGTH_INDEFINITE, so make always uses the text-length
            // estimate.
            return createIn(parent, text, emoji, DEFAULT_DURATION, isSuccess, description, marginBottom)
        }

        fun makeFromData(
            activity: Activity,
            data: CMSnackbarData,
            marginBottom: Int,
        ): CMSnackbar {
            // An indefinite duration in the data replaces the text-length estimate that make sets.
            return make(
                activity = activity,
                text = data.text,
                emoji = data.emoji,
                isSuccess = data.isSuccess,
                description = data.description,
                marginBottom = marginBottom,
            ).apply { if (data.duration == LENGTH_INDEFINITE) setDuration(data.duration) }
        }

        fun createIn(
            parent: ViewGroup,
            text: String? = null,
            emoji: Emoji? = Emoji.ERROR,
            duration: Int = DEFAULT_DURATION,
            isSuccess: Boolean = false,
            description: String? = null,
            marginBottom: Int = 0,
        ): CMSnackbar  {

            val inflater = LayoutInflater.from(parent.context)
            val customBinding: SnackbarBinding = SnackbarBinding.inflate(inflater)
            val content = customBinding.root

            val callback = ContentCallback(content)
            val snackbar = CMSnackbar(parent, customBinding, callback)
            val view = snackbar.view
            // Removes the default bar background so only the content's own background shows.
            view.background = null
            // marginBottom becomes bottom padding on the bar view, which lifts the content.
            view.setPadding(0, 0, 0, marginBottom)
            // Any duration other than LENGTH_INDEFINITE is replaced by the estimate; the passed
            // value only matters when it is indefinite.
            snackbar.setDuration(if (duration != LENGTH_INDEFINITE) estimateDuration(text) else duration)

            // When description is null, the view keeps its layout default visibility.
            if (description != null) {
                snackbar.binding.snackbarDescription.visibility = View.VISIBLE
                snackbar.binding.snackbarDescription.text = description
            }

            snackbar.binding.snackbarTitle.text = text
            if (emoji != null) {
                snackbar.binding.snackbarEmoji.text = emoji.emoji
            }
            snackbar.binding.snackbarEmoji.visibility = if (emoji == null) View.GONE else View.VISIBLE
            if (isSuccess) {
                // Success colours the content root, not the bar view whose background was cleared
                // above.
                customBinding.root.setBackgroundColor(
                    ContextCompat.getColor(
                        snackbar.context, Colors.successBackground
                    )
                )
            }
            return snackbar
        }

        /** Estimates the amount of time the snackbar takes based on its text length. */
        fun estimateDuration(message: String?): Int {
            // Adds 20 ms per character to 5000 ms, capped at 10000 ms. For example, 100 characters
            // give 7000 ms, 250 or more give 10000 ms, and null or empty gives 5000 ms.
            var duration = DEFAULT_DURATION
            if (message != null) {
                for (i in message.indices) {
                    message[i]
                    duration += EXTRA_DURATION
                    // Returns as soon as the cap is reached, so at most 250 characters are
                    // counted.
                    if (duration >= MAX_DURATION) return MAX_DURATION
                }
            }
            return duration
        }
    }

    /** Translation keys for an error snackbar with a retry button. */
    data class TextData(
        val text: String = "general.snackbar_error_default",
        val retryButton: String = "general.snackbar_retry_button",
    )
}
