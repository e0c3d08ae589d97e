/*
 * A FrameLayout that only inflates TwoViewBinding into itself when constructed; it has no public
 * members and keeps no state beyond that binding.
 */
package com.ralretia.app.presentation.ui.media.player.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.TwoViewBinding

class MediaPlayerSpacer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding =
        TwoViewBinding.inflate(LayoutInflater.from(context), this)
}
