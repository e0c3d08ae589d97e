/*
 * A consent block with a message and three buttons. Their texts are set together from one Text
 * value. Privacy and terms clicks are forwarded to replaceable listener properties. The
 * LayoutTransition animates changes to the child layout.
 */
package com.ralretia.app.presentation.ui.components.form.gdpr.container

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.CheckinActionsBinding

class GDPRConsentContainer @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is public; the primary button gets no click listener in this class, so callers
     * reach it through here.
     */
    val viewBinding = CheckinActionsBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutTransition = LayoutTransition()
    }

    val description: CharSequence?
        get() = viewBinding.messageText.text


    /**
     * createButtonText goes to the primary button, privacyButtonText to the secondary one and
     * termsButtonText to the tertiary one.
     */
    fun setText(text: Text) {
        viewBinding.messageText.text = text.consentText
        viewBinding.secondaryButton.text = text.privacyButtonText
        viewBinding.tertiaryButton.text = text.termsButtonText
        viewBinding.primaryButton.text = text.createButtonText
    }

    var onPrivacyClickedListener: (() -> Unit)? = null
    var onTermsClickedListener: (() -> Unit)? = null

    /**
     * The listener properties are read on each click, so they can be assigned or replaced after
     * construction. A null listener makes the click do nothing.
     */
    init {
        viewBinding.secondaryButton.setOnClickListener {
            onPrivacyClickedListener?.invoke()
        }
        viewBinding.tertiaryButton.setOnClickListener {
            onTermsClickedListener?.invoke()
        }
    }

    data class Text(
        val consentText: String,
        val createButtonText: String,
        val privacyButtonText: String,
        val termsButtonText: String
    )
}
