/*
 * Shows one media entry as a custom layout. bind puts the title into a text view, loads the cover
 * into an image view, sets the image's aspect ratio through constraints, and wires clicks to pass
 * the content id to the listener.
 */
package app.ui.media

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import app.ui.binding.AnimationBinding2 as AnimationBinding
import app.media.overview.model.MediaContent

class MediaItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated once at construction, with this view as the parent.
     */
    private val binding = AnimationBinding
        .inflate(LayoutInflater.from(context), this)

    private var clickListener: ((String) -> Unit)? = null

    fun setItemListener(listener: ((String) -> Unit)?) {
        clickListener = listener
    }

    fun bind(content: MediaContent) {
        binding.textView.text = content.title
        loadImage(binding.animationImage.imageView, content.coverUrl)
        applyAspectRatio(
            binding.animationImage.imageView,
            binding.constraintLayout,
            content.aspectRatio
        )
        // The handler reads clickListener at tap time, so a listener set after bind still gets the
        // id, and a null listener makes taps do nothing.
        setOnClickListener {
            clickListener?.invoke(content.id)
        }
    }

    private fun loadImage(imageView: ImageView, url: String) {
        // Skips the disk cache, so each load comes from memory or the network, and fades the new
        // image in.
        Glide.with(imageView)
            .load(url)
            .apply(
                RequestOptions()
                    .also { it.diskCacheStrategy(DiskCacheStrategy.NONE) }
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)
    }

    private fun applyAspectRatio(
        imageView: ImageView,
        constraintLayout: ConstraintLayout,
        aspectRatio: String
    ) {
        // Cloning copies the current constraints, so only the image's ratio changes when they are
        // applied back; aspectRatio is a ConstraintLayout ratio string such as "16:9".
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        constraintSet.setDimensionRatio(imageView.id, aspectRatio)
        constraintSet.applyTo(constraintLayout)
    }
}
