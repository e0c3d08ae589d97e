/*
 * A fixed snackbar view that inflates its layout into itself and paints a fixed background colour.
 * Callers fill the title, the optional subtitle and the emoji, and show or hide the arrow and
 * chevron. Each setter writes straight to the bound views, so the calls may come in any order and
 * may repeat.
 */
package com.ralretia.app.common_presentation.ui.components.snackbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.snackbar.Emoji
import app.resources2.Colors
import app.viewbinding.SnackbarLayoutBinding

class CMStaticSnackbar : ConstraintLayout{
    /**
     * Property initializers run before the secondary constructor body, so the layout is already
     * inflated and attached to this view when the background colour is set.
     */
    private val binding = SnackbarLayoutBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr){
        setBackgroundColor(ContextCompat.getColor(context, Colors.staticSnackbarBackground))
    }

    fun setTitleAndSubtitle(title: String,subtitle:String?){
        binding.title.text = title
        // A null subtitle hides its line, while an empty string still shows it.
        binding.twoLineSnackbarSubtitle.isVisible = subtitle != null
        binding.twoLineSnackbarSubtitle.text = subtitle
    }

    fun setArrowVisible(visible:Boolean){
        binding.twoLineSnackbarArrow.isVisible = visible
    }

    fun setChevronVisible(visible:Boolean){
        binding.twoLineSnackbarChevron.isVisible = visible
    }

    fun setEmoji(emoji:Emoji){
        binding.emoji.text = emoji.emoji
    }

    fun setTextColor(color:Int){
        binding.title.setTextColor(color)
        binding.twoLineSnackbarSubtitle.setTextColor(color)
    }
}
