package app.snackbar

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import app.resources2.Colors
import app.viewbinding.SnackbarLayoutBinding
import com.google.android.material.snackbar.BaseTransientBottomBar

/**
 * Bottom bar whose content is the inflated binding root; the binding is kept so the chevron and
 * tap handling can be changed after creation.
 */
class EmojiSnackbar(
    parent: ViewGroup,
    private val binding: SnackbarLayoutBinding,
    contentViewCallback: BaseTransientBottomBar.ContentViewCallback
) : BaseTransientBottomBar<EmojiSnackbar>(parent, binding.root, contentViewCallback) {

    /** Shows the chevron if [showChevron] is set and executes the given [callback] when the user taps the
     * Snackbar, no matter on which position. */
    fun showWithAction(showChevron: Boolean, callback: () -> Unit) {
        // Only ever shows the chevron; passing false leaves an already visible chevron as it is.
        if (showChevron) binding.twoLineSnackbarChevron.isVisible = true
        // Any tap on the root view runs the callback, and this replaces any earlier click listener
        // there.
        view.rootView.setOnClickListener { callback() }
    }

    /** Executed when the user taps the Snackbar; setting it also shows the chevron. */
    var actionCallback: (() -> Unit)? = null
        set(value) {
            // Any assignment shows the chevron, null included.
            field = value; binding.twoLineSnackbarChevron.isVisible = true
            // With a null value the listener stays set but does nothing on tap.
            view.rootView.setOnClickListener { value?.invoke() }
        }

    /**
     * makeFromActivity throws if the content view has no first child or that child is not a
     * ViewGroup.
     */
    companion object {

        /** Create a custom [EmojiSnackbar] attached to the first child of the content view of the given
         * [Activity] using the given [title] and [emoji] with the given [subtitle]. See [make] for the
         * handling of [duration]. */
        fun makeFromActivity(
            activity: Activity,
            title: String,
            emoji: Emoji = Emoji.ERROR,
            subtitle: String? = null,
            duration: Int = 5000
        ) = (activity.window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup)
            .let { make(it, title, emoji, subtitle, duration) }

        /** Create a custom [EmojiSnackbar] using the given parent [ViewGroup] to show the given [title] and [emoji]
         * with the given [subtitle]. The display duration is derived from the shown text; pass
         * [BaseTransientBottomBar.LENGTH_INDEFINITE] as [duration] to leave it permanently. */
        fun make(
            parent: ViewGroup,
            title: String,
            emoji: Emoji = Emoji.ERROR,
            subtitle: String? = null,
            duration: Int = 5000
        ) =
            SnackbarLayoutBinding.inflate(LayoutInflater.from(parent.context), ConstraintLayout(parent.context))
                .let {
                    EmojiSnackbar(parent, it, FadeContentCallback(it.root)).apply {
                        // Clears the padding of the bar's own view so the custom layout fills it.
                        getView().setPadding(0, 0, 0, 0)
                        // Any value other than LENGTH_INDEFINITE is replaced by a text-based
                        // length. A null subtitle adds no text to it.
                        setDuration(
                            if (duration != BaseTransientBottomBar.LENGTH_INDEFINITE) CMSnackbar.estimateDuration((subtitle ?: "") + title)
                            else BaseTransientBottomBar.LENGTH_INDEFINITE
                        )
                        binding.emoji.text = emoji.emoji
                        binding.title.text = title
                        binding.twoLineSnackbarSubtitle.text = subtitle
                        // Made visible even when subtitle is null.
                        binding.twoLineSnackbarSubtitle.isVisible = true

                        view.setBackgroundColor(ContextCompat.getColor(context, Colors.colorM))

                    }
                }

    }

    /** Simple implementation to fade in/out the content of a custom Snackbar (see [EmojiSnackbar]). */
    private class FadeContentCallback(private val contentView: View) : BaseTransientBottomBar.ContentViewCallback {

        /**
         * Alpha is reset first so the fade always runs from fully transparent to opaque.
         */
        override fun animateContentIn(delay: Int, duration: Int) {
            contentView.alpha = 0f
            ViewCompat.animate(contentView).alpha(1f).setDuration(duration.toLong())
        }

        /**
         * Starts from fully opaque whatever alpha the content had before.
         */
        override fun animateContentOut(delay: Int, duration: Int) {
            contentView.alpha = 1f
            ViewCompat.animate(contentView).alpha(0f).setDuration(duration.toLong())
        }
    }
}
