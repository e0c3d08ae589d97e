/*
 * A bottom bar with a message, an optional emoji and up to two tappable text actions. create
 * builds it from an inflated content layout plus a ConstraintTextBinding inflated into the bar's
 * own view. create sets the text, padding, style, urgency color and a duration; callers then
 * attach actions, and setting a primary action switches the bar to an indefinite duration. Texts
 * and actions are set separately, so a text view shown by setPrimaryText or setSecondaryText has
 * no click handler until the matching action setter runs.
 */
package app.snackbar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.resources2.Colors
import app.resources2.Menus
import app.resources3.StyleResources
import app.view.extensions.setStyleRes as applyStyle
import app.viewbinding.ConstraintTextBinding
import com.ralretia.app.common_presentation.ui.components.button.PressFeedbackListener
import com.google.android.material.snackbar.BaseTransientBottomBar

class CMActionSnackbar(
    parent: ViewGroup,
    content: View,
    contentViewCallback: ContentViewCallback

) : BaseTransientBottomBar<CMActionSnackbar>(
    parent, content, contentViewCallback
) {


    /**
     * Attaches the binding's views directly into the bar's root view, which is where create writes
     * the footer, title and button texts.
     */
    private val binding = ConstraintTextBinding.inflate(
        LayoutInflater.from(context),
        view, true
    )

    private var primaryAction: (() -> Unit)? = null
    private var secondaryAction: (() -> Unit)? = null

    private fun runPrimary(action: (() -> Unit)?, view: View) {
        action?.invoke()
    }

    private fun runSecondary(action: (() -> Unit)?, view: View) {
        action?.invoke()
    }


    /** The action displayed on the right side of the snackbar. If null, the icon is not shown. */
    fun setPrimaryAction(action: (() -> Unit)?) {
        this.secondaryAction = action
        // Replaces whatever duration create chose, so once an action is set the bar stays until it
        // is dismissed.
        setDuration(BaseTransientBottomBar.LENGTH_INDEFINITE)
        binding.firstMaterialText.apply {
            visibility = View.VISIBLE
            setOnTouchListener(PressFeedbackListener(this))
            setOnClickListener { view ->
                runPrimary(action, view)
            }
        }
    }

    /**
     * Unlike setPrimaryAction, this leaves both visibility and duration unchanged; the text view
     * only appears through setSecondaryText.
     */
    fun setSecondaryAction(action: (() -> Unit)?) {
        this.primaryAction = action
        binding.secondMaterialText.apply {

            setOnTouchListener(PressFeedbackListener(this))
            setOnClickListener { view ->
                runSecondary(action, view)
            }
        }
    }

    fun setPrimaryText(text: String) {
        binding.firstMaterialText.apply {
            visibility = View.VISIBLE
            this.text = text
        }
    }

    fun setSecondaryText(text: String) {
        binding.secondMaterialText.apply {
            visibility = View.VISIBLE
            this.text = text
        }
    }

    /**
     * Fades the content from transparent to opaque on entry, and back on exit, over the duration
     * the bar passes in.
     */
    private class ActionContentCallback(private val view: View) : ContentViewCallback {
        override fun animateContentIn(delay: Int, duration: Int) {
            view.alpha = 0f
            ViewCompat.animate(view).alpha(1f).setDuration(duration.toLong())
        }

        override fun animateContentOut(delay: Int, duration: Int) {
            view.alpha = 1f
            ViewCompat.animate(view).alpha(0f).setDuration(duration.toLong())
        }
    }

    companion object {

        fun create(
            parent: ViewGroup,
            text: String,
            textPrimaryButton: String? = null,
            textSecondaryButton: String? = null,
            emoji: Emoji? = Emoji.BELL,
            marginBottom: Int = 0,
            urgency: Priority,
            durationOverwrite: Int? = null,
        ): CMActionSnackbar {
            val inflater = LayoutInflater.from(parent.context)
            val content = inflater.inflate(Menus.actionSnackbarLayout, parent, false)

            val callback = ActionContentCallback(content)
            val snackbar = CMActionSnackbar(parent, content, callback)
            snackbar.view.setPadding(0, 0, 0, marginBottom)
            snackbar.view.applyStyle(StyleResources.actionSnackbar)
            // Without an override, the duration comes from CMSnackbar.estimateDuration: 5000 ms
            // plus 20 ms per character, capped at 10000. For example, 100 characters give 7000 ms,
            // and 250 or more give 10000 ms.
            snackbar.setDuration(durationOverwrite ?: CMSnackbar.estimateDuration(message = text))
            with(snackbar) {
                binding.footerText.text = text
                // A null emoji sets the title text to null, so the title shows nothing.
                binding.titleText.text = emoji?.emoji
                textPrimaryButton?.let {
                    setPrimaryText(it)
                }
                textSecondaryButton?.let {
                    setSecondaryText(it)
                }
                applyUrgencyColor(view, context, urgency)
            }
            return snackbar
        }

        /**
         * High, Mid and Low each set their urgency color on the bar's root view; any other value
         * leaves the background as the applied style left it.
         */
        private fun applyUrgencyColor(view: View, context: Context, urgency: Priority) {
            when (urgency) {
                Priority.High -> {
                    view.setBackgroundColor(
                        ContextCompat.getColor(context, Colors.urgencyHigh)
                    )
                }

                Priority.Mid -> {
                    view.setBackgroundColor(
                        ContextCompat.getColor(context, Colors.urgencyMid)
                    )
                }

                Priority.Low -> {
                    view.setBackgroundColor(
                        ContextCompat.getColor(context, Colors.urgencyLow)
                    )
                }

                else -> {}
            }
        }
    }
}
