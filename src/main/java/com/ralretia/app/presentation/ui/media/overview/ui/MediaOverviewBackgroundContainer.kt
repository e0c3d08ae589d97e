package com.ralretia.app.presentation.ui.media.overview.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import app.ui.binding.ImageOnlyBinding

class MediaOverviewBackgroundContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ImageOnlyBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The load is tied to this view's lifecycle. Loading into the same imageView again replaces
     * any earlier request for it.
     */
    fun setCover(cover: String) {
        Glide.with(this)
            .load(cover)
            .apply(y9.g_2.v0(w51.b_2(50)))
            .transition(r9.k_2.h())
            .into(binding.imageView)
    }

}
