/*
 * Shows a cover image as a heavily blurred backdrop, loaded by Glide with a cross-fade. Each
 * setCover call starts a new load into the same image view.
 */
package com.ralretia.app.presentation.ui.media.overview.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.BlurTransformation
import app.ui.binding.ImageOnlyBinding

class MediaOverviewBackgroundContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ImageOnlyBinding.inflate(LayoutInflater.from(context), this)

    fun setCover(cover: String) {
        Glide.with(this)
            .load(cover)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(50)))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.imageView)
    }

}
